/*
 * Describes a list item whose root view is a LinearLayout. It uses
 * item_comic_comment_details_reply_null when bit 2 of mask is set and the caller's layoutId
 * otherwise, and its initView and release do nothing.
 */
package app.comment.detail.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseDataItem;
import app.ui.binding.LinearRowBinding;
import com.quadevik.comic.R;

public final class CommentReplyItem extends BaseDataItem {
    /**
     * Returned by getLayoutId, and fixed once the constructor has run.
     */
    public int layoutId;

    public CommentReplyItem(String iconUrl, int layoutId, int mask) {
        super(null);
        // Bit 2 of the default-argument mask selects the built-in layout
        this.layoutId = (mask & 2) != 0 ? R.layout.item_comic_comment_details_reply_null : layoutId;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast throws unless the layout's root is a LinearLayout. The same view is passed as
        // both arguments to LinearRowBinding.
        LinearLayout linearLayout = (LinearLayout) view;
        LinearRowBinding binding = new LinearRowBinding(linearLayout, linearLayout);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemComicCommentDetailsReplyNullBinding.bind(view)");
        return binding;
    }

    @Override
    public void initView() {
    }

    @Override
    public void release() {
    }
}
