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

import app.api.ActivityMessageBinding;
import app.ui.base.BaseBindingAdapter;
import app.util2.DateUtils;
import app.ui.binding.AvatarItemBinding;
import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Binds a system message row with avatar, title, time, unread marker and highlighted text.
 */
public final class SystemMessageAdapter extends BaseBindingAdapter {

    public interface OnItemClickListener {
        void onItemClick(final int position);
    }

    public final ActivityMessageBinding delegate;
    public OnItemClickListener listener;

    public SystemMessageAdapter(final Context ctx) {
        super(ctx, null, 2);
        // The delegate is created before the null check on the context, so it exists even if that
        // check throws.
        delegate = new ActivityMessageBinding();
        Intrinsics.checkNotNullParameter(ctx, "context");
    }

    @Override
    public ViewBinding bindView(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AvatarItemBinding bind = AvatarItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageSystemBinding.bind(view)");
        return bind;
    }

    @Override
    public void bindItem(final ViewBinding binding, final Object item, final int position) {
        AvatarItemBinding b = (AvatarItemBinding) binding;
        SystemMessage data = (SystemMessage) item;
        Intrinsics.checkNotNullParameter(b, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        String avatarUrl = data.getAvatar();
        // The placeholder is shown while loading and when the avatar URL is null.
        Glide.with(context).load(avatarUrl).placeholder(R.mipmap.default_avatar).into(b.avatar);
        b.date.setText(data.getTitle());
        String icon = data.getIcon();
        Glide.with(context).load(icon).into(b.image);
        // The time goes into the view named content while the title goes into date; the view names
        // do not match their data.
        b.content.setText(DateUtils.instance.getFriendlyTime(data.getTime()));
        // Only a read flag of 1 hides the unread marker; any other value shows it.
        if (data.isRead() == 1) {
            View view = b.divider;
            Intrinsics.checkNotNullExpressionValue(view, "binding.vUnread");
            view.setVisibility(View.GONE);
        } else {
            View view3 = b.divider;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.vUnread");
            view3.setVisibility(View.VISIBLE);
        }
        SpannableString spannableString = new SpannableString(data.getContent());
        Collection<String> highlights = data.getHighlights();
        if (highlights != null && !highlights.isEmpty()) {
            // Color every highlighted phrase inside the message text.
            List<String> highlights2 = data.getHighlights();
            Intrinsics.checkNotNull(highlights2);
            for (String highlight : highlights2) {
                String content = data.getContent();
                if (content != null) {
                    // Only the first occurrence of each phrase is colored. A phrase not found
                    // gives -1, and setSpan then throws IndexOutOfBoundsException.
                    int start = StringsKt.indexOf(content, highlight, 0, false);
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                    // colored.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_highlight)), start, start + highlight.length(), 33);
                }
            }
        }
      
        TextView nickname = b.nickname;
        Intrinsics.checkNotNullExpressionValue(nickname, "binding.tvContent");
        nickname.setText(spannableString);
        SystemMessageClickListener systemMessageClickListener = new SystemMessageClickListener(this, data, b);
        b.root.setOnClickListener(systemMessageClickListener);
    }

    @Override
    public ViewBinding inflateBinding(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        View inflate = StringUtils.inflateView(inflater, "inflater", parent, "parent", R.layout.item_message_system, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        AvatarItemBinding bind = AvatarItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageSystemBinding…er, parent, attachToRoot)");
        return bind;
    }
}
