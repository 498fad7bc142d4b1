/*
 * Wraps a LinearLayout-rooted layout and exposes a frame container, one image and two texts.
 * Nothing here looks up or inflates views, so a caller must find every child itself and pass it to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CardBinding2 implements ViewBinding {
    public final FrameLayout frameContainer;

    public final ImageView image;

    public final TextView firstText;

    public final TextView secondText;

    public final LinearLayout root;


    /**
     * Arguments are positional: image comes from the second ImageView and the texts from the
     * second and third TextView, so argument order decides which view each field names.
     */
    public CardBinding2(LinearLayout root0, FrameLayout frameLayout, ImageView imageView,
                        ImageView imageView1, TextView textView, TextView textView1, TextView textView2) {
        this.root = root0;
        this.frameContainer = frameLayout;
        this.image = imageView1;
        this.firstText = textView1;
        this.secondText = textView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
