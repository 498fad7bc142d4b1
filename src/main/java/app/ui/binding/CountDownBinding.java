/*
 * Binds the delayed coupon dialog. inflate builds the layout with no parent and passes each child
 * it finds to the constructor. The constructor keeps the root, the CountDownLayout, an icon and
 * two text views in final fields that are set once. The returned root is not attached to anything,
 * so the caller must place getRoot into a window or parent itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.widget.CountDownLayout;

/**
 * 倒计时
 */
public final class CountDownBinding implements ViewBinding {
    public final FrameLayout root;

    public final CountDownLayout countDown;

    public final ImageView icon;

    public final TextView label;

    public final TextView button;

    /**
     * Fields take arguments by position under other names. icon holds the seventh argument, label
     * holds the eighth (caption) and button holds the eleventh (day).
     */
    public CountDownBinding(FrameLayout body,
                             View border,
                             ImageView background,
                             ImageView image,
                             CountDownLayout countDown,
                             Guideline guideline,
                             ImageView icon,
                             TextView caption,
                             TextView timer,
                             TextView tail,
                             TextView day) {
        this.root = body;
        this.countDown = countDown;
        this.icon = icon;
        this.label = caption;
        this.button = day;
    }

    /** The delayed coupon dialog (dialog_delay_coupon). */
    public static CountDownBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout root unattached, and the cast
        // requires that root to be a FrameLayout. The lookups use plain findViewById, so an id
        // missing from the layout leaves its field null rather than failing here. Traced by
        // position, tv_coupon_amount lands in label and tv_coupon_receive lands in button.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.dialog_delay_coupon, null, false);
        return new CountDownBinding(root, root.findViewById(R.id.coupon_bg), root.findViewById(R.id.iv_coupon_bg),
                root.findViewById(R.id.iv_coupon_top), root.findViewById(R.id.count_down_layout),
                root.findViewById(R.id.coupon_guideline), root.findViewById(R.id.iv_coupon_close),
                root.findViewById(R.id.tv_coupon_amount), root.findViewById(R.id.tv_coupon_unit),
                root.findViewById(R.id.tv_coupon_title), root.findViewById(R.id.tv_coupon_receive));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
