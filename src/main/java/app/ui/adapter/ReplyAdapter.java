/*
 * Binds comment replies into single text rows. Each reply becomes one string: either sender, 回复,
 * target name and content, or sender and content. The sender and target names are then colored by
 * searching for them in that string, and a tap on the text hands the reply to a click handler.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.PairTextBinding;
import app.util.StringUtils;
import com.quadevik.comic.R;

import com.quadevik.comic.mvvm.model.bean.comment.Reply;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReplyAdapter extends BaseBindingAdapter {
   
   public ReplyAdapter(final Context ctx){
       super(ctx,null,2);
       Intrinsics.checkNotNullParameter(ctx,"context");
   }
   
   @Override
   public ViewBinding bindView(final View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		// The row's root is itself the TextView, so it fills both fields of the binding.
		PairTextBinding bind = new PairTextBinding((TextView) view, (TextView) view);
		Intrinsics.checkNotNullExpressionValue(bind, "ItemComicCommentReplyBinding.bind(view)");
		return bind;
	}

   @Override
   public void bindItem(final ViewBinding binding,final Object item,final int position){
   	PairTextBinding b = (PairTextBinding) binding;
   	Reply data = (Reply) item;
   	Intrinsics.checkNotNullParameter(b, "binding");
		Intrinsics.checkNotNullParameter(data, "data");
		String str = data.getFromName();
		// The target is padded as " @name ", and this same padded text is searched for later, so
		// the two must stay in step.
		String str2 = StringUtils.newBuilder(" @").append(data.getToName()).append(" ").toString();
		String charSequence;
		// A target id selects the "name 回复 @target：content" form; without one the
		// "name：content" form is used.
		if (data.getToId() == null || data.getToId().length() == 0 ? false : true) {
			charSequence = str + "回复" + str2 + "：" + data.getContent();
		} else {
			charSequence = StringUtils.newBuilderOfTwo(str,"：").append(data.getContent()).toString();
		}
		
		// Color the sender name and the addressed user.
		SpannableString spannableString = new SpannableString(charSequence);
		// For example, sender Ann, target Bo and content hi give "Ann回复 @Bo ：hi", so the sender
		// span covers 0–3 and the target span covers 5–10.
		Integer fromIndex = data.getFromName() != null ? Integer.valueOf(StringsKt.indexOf(charSequence,data.getFromName(), 0, false)) : null;
		// indexOf finds only the first occurrence; in the sender-and-content form the padded
		// target is usually absent, which gives -1 and no span.
		int toIndex = StringsKt.indexOf(charSequence,str2, 0, false);
		if (fromIndex != null && fromIndex.intValue() >= 0) {
			// Flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text inserted at the span's end
			// would also take the color.
			spannableString.setSpan(
			new ForegroundColorSpan(ContextCompat.getColor(context, R.color.reply_name)), 
			fromIndex.intValue(),
			fromIndex.intValue() + data.getFromName().length(), 
			33);
		}
		if (toIndex >= 0) {
			spannableString.setSpan(
			new ForegroundColorSpan(ContextCompat.getColor(context, R.color.reply_name)),
			toIndex,
			toIndex + str2.length(), 
			33);
		}
		b.subtitleText.setText(spannableString);
	TextView tvReply = b.subtitleText;
	tvReply.setOnClickListener(new ChapterListAdapter(data));
   }
   
   @Override
   public ViewBinding inflateBinding(final LayoutInflater inflater,final ViewGroup parent, 
	final boolean attachToRoot){
	// The view is inflated detached and added to the parent only when attachToRoot is true.
	View inflate = StringUtils.inflateView(inflater, "inflater", parent, "parent", R.layout.item_comic_comment_reply, parent, false);
	if (attachToRoot) {
		parent.addView(inflate);
	}
	Objects.requireNonNull(inflate, "rootView");
	TextView rootView = (TextView) inflate;
	PairTextBinding bind = new PairTextBinding(rootView, rootView);
	Intrinsics.checkNotNullExpressionValue(bind, "ItemComicCommentReplyBin…er, parent, attachToRoot)");
	return bind;
   }
}
