/*
 * Builds a binding for the coupon dialog layout. It inflates the layout and passes the root and
 * twelve children, found by id, to a thirteen-argument constructor. The binding keeps the root,
 * the count-down layout, one image and two texts.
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

public final class CountDownBinding2 implements ViewBinding {
    public final CountDownLayout countDownLayout;

    public final ImageView firstImage;

    public final TextView firstText;

    public final TextView secondText;

    public final FrameLayout root;


    /**
     * Following the order inflate uses, firstImage is iv_coupon_close, firstText is
     * tv_coupon_amount and secondText is tv_coupon_receive.
     */
    public CountDownBinding2(FrameLayout root0, View view, ImageView imageView, ImageView imageView1,
                             CountDownLayout countDownLayout, Guideline guideline, ImageView imageView2,
                             TextView textView, TextView textView1, TextView textView2, ImageView imageView3,
                             ImageView imageView4, TextView textView3) {
        this.root = root0;
        this.countDownLayout = countDownLayout;
        this.firstImage = imageView2;
        this.firstText = textView;
        this.secondText = textView3;
    }

    /** The coupon offer dialog (dialog_coupon). */
    public static CountDownBinding2 inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // unattached and without parent layout params. The cast requires that root to be a
        // FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.dialog_coupon, null, false);
        // Children are not checked here: findViewById yields null for an id absent from this tree,
        // and that null reaches the field. Its generic return type is inferred from each
        // constructor parameter, so a view of the wrong class fails with ClassCastException.
        return new CountDownBinding2(root, root.findViewById(R.id.coupon_bg), root.findViewById(R.id.iv_coupon_bg),
                root.findViewById(R.id.iv_coupon_top), root.findViewById(R.id.count_down_layout),
                root.findViewById(R.id.coupon_guideline), root.findViewById(R.id.iv_coupon_close),
                root.findViewById(R.id.tv_coupon_amount), root.findViewById(R.id.tv_coupon_unit),
                root.findViewById(R.id.tv_coupon_title), root.findViewById(R.id.iv_coupon_left),
                root.findViewById(R.id.iv_coupon_right), root.findViewById(R.id.tv_coupon_receive));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
