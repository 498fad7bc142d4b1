/*
 * Binds interaction messages into rows: the sender's avatar with a placeholder, the sender's name,
 * a VIP badge by level, a friendly time, and a divider view hidden once the message is read. The
 * message type decides whether the image is shown and how the two text lines are filled; type 5
 * builds a reply line that colors the mentioned name. Each row's root click goes to an interact
 * message click listener given the adapter, the message and the binding.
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

import com.quadevik.comic.mvvm.model.bean.message.InteractMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.api.ActivityMessageBinding;
import app.ui.binding.CommentItemBinding;
import app.ui.base.BaseBindingAdapter;
import app.util2.DateUtils;
import com.bumptech.glide.Glide;
import com.quadevik.comic.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InteractMessageAdapter extends BaseBindingAdapter {

    @NotNull
    public final ActivityMessageBinding itemHelper = new ActivityMessageBinding();

    @Nullable
    public OnItemClickListener listener;

    public InteractMessageAdapter(@NotNull final Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding bindView(@NotNull final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final CommentItemBinding itemBinding = CommentItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "ItemMessageInteractBinding.bind(view)");
        return itemBinding;
    }

    @Override
    public void bindItem(@NotNull final ViewBinding viewBinding, @Nullable final Object data,
        final int position) {
        final CommentItemBinding binding = (CommentItemBinding) viewBinding;
        final InteractMessage item = (InteractMessage) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "data");
        Glide.with(this.context)
            .load(item.getFromAvatar())
            .placeholder(R.mipmap.default_avatar)
            .into(binding.avatar);
        binding.content.setText(item.getFromName());
        // Levels above 1 show a badge, using the top image only at exactly 5; level 1 or below
        // hides the badge.
        if (item.getLevel() > 1) {
            if (item.getLevel() == 5) {
                binding.badge.setImageResource(R.mipmap.ic_vip_level_top);
            } else {
                binding.badge.setImageResource(R.mipmap.ic_vip_level);
            }

            binding.badge.setVisibility(View.VISIBLE);
        } else {
            binding.badge.setVisibility(View.GONE);
        }

        final TextView textView4 = binding.likes;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvTime");
        textView4.setText(DateUtils.instance.getFriendlyTime(item.getTime()));
        // Only an isRead of exactly 1 hides the divider; any other value shows it.
        if (item.isRead() == 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }

        // Types 2 and 3 show the image and type 4 hides it; all three fill the two lines with the
        // sender content and the content. Type 5 hides the image and builds a reply line. Any
        // other type leaves the image and both lines as an earlier bind of this recycled row set
        // them.
        final int type = item.getType();
        if (type != 2 && type != 3) {
            if (type != 4) {
                if (type == 5) {
                    binding.image.setVisibility(View.GONE);
                    // The mention has a space on each side, so for a target named Ann it is " @Ann
                    // ", six characters long.
                    StringBuilder sb = new StringBuilder();
                    sb.append(" @");
                    sb.append(item.getToName());
                    sb.append(' ');
                    final StringBuilder mention = sb;
                    sb = new StringBuilder();
                    sb.append("回复");
                    sb.append(mention);
                    sb.append("：");
                    sb.append(item.getFromContent());
                    final StringBuilder fullText = sb;
                    // highlight the mentioned user's name
                    final int index = StringsKt.indexOf(fullText, mention.toString(), 0, false);
                    final SpannableString ss = new SpannableString(fullText);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.reply_name)),
                        index,
                        index + mention.length(),
                        33);
                    TextView textView2 = binding.time;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvFromContent");
                    textView2.setText(ss);
                    textView2 = binding.nickname;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvContent");
                    textView2.setText(item.getContent());
                }
            } else {
                binding.image.setVisibility(View.GONE);
                TextView textView2 = binding.time;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvFromContent");
                textView2.setText(item.getFromContent());
                textView2 = binding.nickname;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvContent");
                textView2.setText(item.getContent());
            }
        } else {
            binding.image.setVisibility(View.VISIBLE);
            TextView textView2 = binding.time;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvFromContent");
            textView2.setText(item.getFromContent());
            textView2 = binding.nickname;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvContent");
            textView2.setText(item.getContent());
        }

        // The listener is built on each bind, so a click carries this row's current message and
        // binding.
        binding.root.setOnClickListener(new InteractMessageClickListener(this, item, binding));

    }

    /**
     * Inflates the row without attaching it and adds it to the parent only when attachToRoot is
     * true.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // 创建 View
        View view = inflater.inflate(R.layout.item_message_interact, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        // 绑定 View
        return CommentItemBinding.bind(view);
    }

    /**
     * Callback that takes a row position, held in the listener field.
     */
    public interface OnItemClickListener {

        void onItemClick(final int position);
    }
}
