/*
 * Holds the header views of a home screen: a Banner, a card view, a draggable float button, a
 * frame, two images, a RecyclerView, a SpringLayout, and title and more text views. The
 * constructor stores them in public final fields, and getRoot returns the ConstraintLayout held in
 * root. Nothing is looked up here, so the caller resolves every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.DragFloatActionView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class HomeHeaderBinding2 implements ViewBinding {
    public final Banner banner;
    public final CardView cardView;
    public final DragFloatActionView floatButton;
    public final FrameLayout frameLayout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final TextView moreText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final SpringLayout springLayout;
    public final TextView titleText;

    /**
     * contentLayout and infoLayout are accepted but not stored. The root argument is named
     * constraintLayout and goes into the field root.
     */
    public HomeHeaderBinding2(ConstraintLayout constraintLayout, Banner banner, TextView titleText, ConstraintLayout contentLayout, CardView cardView, DragFloatActionView floatButton, FrameLayout frameLayout, ImageView imageOne, ImageView imageTwo, LinearLayout infoLayout, RecyclerView recyclerView, SpringLayout springLayout, TextView moreText) {
        this.root = constraintLayout;
        this.banner = banner;
        this.titleText = titleText;
        this.cardView = cardView;
        this.floatButton = floatButton;
        this.frameLayout = frameLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
        this.moreText = moreText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
