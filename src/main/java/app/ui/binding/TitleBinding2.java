package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding2 implements ViewBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    public final FrameLayout root;


    /**
     * Only the third and fourth TextViews are kept, as titleText and subtitleText; the rest are
     * accepted and dropped.
     */
    public TitleBinding2(FrameLayout root0, TextView textView, ImageView imageView, TextView textView1,
                         TextView textView2, TextView textView3, View view) {
        this.root = root0;
        this.titleText = textView2;
        this.subtitleText = textView3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
