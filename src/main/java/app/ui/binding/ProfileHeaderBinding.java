/*
 * Holds a FrameLayout root with three text views exposed as title, subtitle and action. inflate
 * builds it from the clear-cache dialog layout, so the fields then point at that dialog's views
 * and callers set their text and clicks through them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

/**
 * ❖ 个人信息视图
 */
public final class ProfileHeaderBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView title;
    public final TextView subtitle;

    public final TextView action;

    /**
     * Fields take arguments by position under other names. nickname (the fourth argument) becomes
     * title, uid (the fifth) becomes subtitle and loginOrLogout (the sixth) becomes action.
     */
    public ProfileHeaderBinding(FrameLayout root,
                                TextView headline,
                                ImageView avatar,
                                TextView nickname,
                                TextView uid,
                                TextView loginOrLogout,
                                View spacer) {
        this.root = root;
        this.title = nickname;
        this.subtitle = uid;
        this.action = loginOrLogout;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates dialog_clear_cache: the message (title), confirm (subtitle) and cancel (action). */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root is not attached. The FrameLayout cast
        // throws ClassCastException if the layout's root has another type. Any id absent from the
        // layout yields null for that argument, because casting null succeeds.
        View root = inflater.inflate(R.layout.dialog_clear_cache, null, false);
        return new ProfileHeaderBinding((FrameLayout) root, (TextView) root.findViewById(R.id.tv_headline),
                (ImageView) root.findViewById(R.id.iv_icon), (TextView) root.findViewById(R.id.tv_content),
                (TextView) root.findViewById(R.id.tv_confirm), (TextView) root.findViewById(R.id.tv_cancel),
                root.findViewById(R.id.v_space));
    }
}
