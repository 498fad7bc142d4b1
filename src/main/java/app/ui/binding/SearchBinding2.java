/*
 * Holds a ConstraintLayout-rooted search layout with two text inputs, a frame container, three
 * icons and three texts. All of them are handed in by the caller; nothing here inflates or looks
 * up views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBinding2 implements ViewBinding {
    public final EditText searchInput;

    public final EditText keywordInput;

    public final FrameLayout container;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView actionText;

    public final ConstraintLayout root;


    /**
     * Fields take the arguments after the two ConstraintLayouts in order. searchInput is the first
     * EditText and keywordInput the second. The icons are the three ImageViews, and titleText,
     * subtitleText and actionText are the three TextViews. Same-typed arguments can be swapped
     * without a compile error.
     */
    public SearchBinding2(ConstraintLayout root0, ConstraintLayout constraintLayout, EditText editText,
                          EditText editText1, FrameLayout frameLayout, ImageView imageView,
                          ImageView imageView1, ImageView imageView2, TextView textView,
                          TextView textView1, TextView textView2) {
        this.root = root0;
        this.searchInput = editText;
        this.keywordInput = editText1;
        this.container = frameLayout;
        this.firstIcon = imageView;
        this.secondIcon = imageView1;
        this.thirdIcon = imageView2;
        this.titleText = textView;
        this.subtitleText = textView1;
        this.actionText = textView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
