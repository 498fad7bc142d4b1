/*
 * Binds a ConstraintLayout row to its title and subtitle texts, which the caller passes to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout root;


    /**
     * The title and subtitle are the first two TextView arguments, textView and textView1, so
     * their order decides which is which.
     */
    public ItemBinding(ConstraintLayout root0, ImageView imageView, ImageView imageView1, TextView textView,
                       TextView textView1, TextView textView2, TextView textView3) {
        this.root = root0;
        this.titleText = textView;
        this.subtitleText = textView1;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
