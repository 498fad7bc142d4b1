/*
 * Binds a LinearLayout root to a frame container, an image and three texts that a caller has
 * already found. It neither inflates nor looks up views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding2 implements ViewBinding {
    public final FrameLayout frameContainer;

    public final ImageView image;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final LinearLayout root;


    /**
     * Arguments map to fields in order. The three TextViews become firstText, secondText and
     * thirdText, so reordering them changes which view each field names.
     */
    public ToolbarBinding2(LinearLayout root0, FrameLayout frameLayout, ImageView imageView,
                           TextView textView, TextView textView1, TextView textView2) {
        this.root = root0;
        this.frameContainer = frameLayout;
        this.image = imageView;
        this.firstText = textView;
        this.secondText = textView1;
        this.thirdText = textView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
