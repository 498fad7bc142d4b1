/*
 * Holds the two text inputs, two images, two labels and a frame of a login form under a
 * ConstraintLayout root, all supplied through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LoginBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageB;
    public final TextView textB;
    public final FrameLayout frameLayout;
    public final EditText inputB;
    public final ImageView imageA;
    public final EditText inputA;
    public final TextView textA;

    /**
     * Only the first argument becomes the root that getRoot returns, not the second
     * ConstraintLayout parameter. inputA comes before inputB, so swapping those two arguments
     * swaps which input each field reads.
     */
    public LoginBinding2(ConstraintLayout rootLayout, ConstraintLayout constraintLayout, EditText inputA, EditText inputB,
            FrameLayout frameLayout, ImageView imageA, ImageView imageB, TextView textA, TextView textB) {
        this.rootLayout = rootLayout;
        this.inputA = inputA;
        this.inputB = inputB;
        this.frameLayout = frameLayout;
        this.imageA = imageA;
        this.imageB = imageB;
        this.textA = textA;
        this.textB = textB;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
