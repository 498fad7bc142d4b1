/*
 * Groups a ConstraintLayout root with a content frame, an image, a RecyclerView and two texts, all
 * supplied by the caller. getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final FrameLayout contentContainer;

    public final ImageView image;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout root;


    /**
     * Each argument is stored as is. titleText takes the first TextView and subtitleText the
     * second, so swapping them compiles but puts each text in the other view.
     */
    public ListBinding(ConstraintLayout root0,
                       FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView1,
                       TextView textView, TextView textView1) {
        this.root = root0;
        this.contentContainer = frameLayout;
        this.image = imageView;
        this.recyclerView = recyclerView1;
        this.titleText = textView;
        this.subtitleText = textView1;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
