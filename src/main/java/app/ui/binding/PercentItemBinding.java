/*
 * Holds the views of a percentage row: a PercentView, seven text views and a divider under a
 * FrameLayout. There is no bind or inflate, so the caller looks up the views and passes them in,
 * and getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadevik.comic.mvvm.view.widget.PercentView;
import androidx.viewbinding.ViewBinding;

public final class PercentItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final PercentView progress;
    public final TextView label;
    public final TextView caption;
    public final TextView percent;
    public final TextView detail;
    public final TextView extra;
    public final TextView action;
    public final TextView hint;
    public final View divider;

    /**
     * progress is the third argument, between caption and percent, so positional callers must keep
     * that order even though the PercentView differs in type from its neighbours.
     */
    public PercentItemBinding(FrameLayout root,
                                    TextView label,
                                    TextView caption,
                                    PercentView progress,
                                    TextView percent,
                                    TextView detail,
                                    TextView extra,
                                    TextView action,
                                    TextView hint,
                                    View divider) {
        this.root = root;
        this.label = label;
        this.caption = caption;
        this.progress = progress;
        this.percent = percent;
        this.detail = detail;
        this.extra = extra;
        this.action = action;
        this.hint = hint;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
