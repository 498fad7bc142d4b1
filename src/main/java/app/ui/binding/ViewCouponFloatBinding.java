/*
 * Binds an already inflated floating-coupon view: bind wraps the view and looks up its icon, its
 * close button and its minute and second texts once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

/**
 * The floating coupon (view_coupon_float): its icon, close button and the minutes and seconds left.
 */
public final class ViewCouponFloatBinding implements ViewBinding {
    @NonNull
    public final View root;
    public final ImageView ivIcon;
    public final ImageView ivClose;
    public final TextView minute;
    public final TextView second;

    private ViewCouponFloatBinding(View root) {
        this.root = root;
        // These are unchecked lookups on any View root. A missing id leaves its field null, and a
        // widget of another type throws ClassCastException.
        ivIcon = root.findViewById(R.id.iv_icon);
        ivClose = root.findViewById(R.id.iv_close);
        minute = root.findViewById(R.id.minute);
        second = root.findViewById(R.id.second);
    }

    @NonNull
    public static ViewCouponFloatBinding bind(@NonNull View view) {
        return new ViewCouponFloatBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
