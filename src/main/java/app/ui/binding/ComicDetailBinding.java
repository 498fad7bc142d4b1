/*
 * Holds typed references to the views of a comic detail screen, including a scroll view, two
 * lists, image views and text labels. Callers build it through the constructor with views they
 * have already located. The constructor copies its arguments into same-named final fields, and
 * getRoot returns the ConstraintLayout given as rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * All fields are public and final, so readers reach views directly and cannot reassign them after
 * construction.
 */
public final class ComicDetailBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerB;
    public final FrameLayout frameA;
    public final ImageView imageA;
    public final ImageView imageB;
    public final SpringLayout springLayout;
    public final TextView textE;
    public final ConstraintLayout layoutA;
    public final TextView textD;
    public final ConstraintLayout layoutF;
    public final ConstraintLayout layoutE;
    public final SpringScrollView scrollView;
    public final RecyclerView recyclerA;
    public final ConstraintLayout layoutB;
    public final TextView textB;
    public final ImageView imageC;
    public final TextView textC;
    public final TextView textA;
    public final FrameLayout frameD;

    /**
     * Arguments are matched to fields by name, for example recyclerA and recyclerB to the two
     * RecyclerView fields; the parameter order differs from the field declaration order, so
     * callers must follow this parameter list and not the fields.
     */
    public ComicDetailBinding(ConstraintLayout rootLayout, FrameLayout frameA, ConstraintLayout layoutA, ConstraintLayout layoutB,
            FrameLayout frameD, ImageView imageView, ImageView imageA, ImageView imageB, ImageView imageC, ConstraintLayout layoutE,
            ConstraintLayout layoutF, SpringScrollView scrollView, RecyclerView recyclerA, RecyclerView recyclerB, SpringLayout springLayout,
            RelativeLayout relativeLayout, RelativeLayout controlsLayout, TextView textA, TextView textDiscount, TextView textB,
            TextView textC, TextView textD, TextView textE, TextView textSpacing) {
        this.rootLayout = rootLayout;
        this.frameA = frameA;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.frameD = frameD;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.layoutE = layoutE;
        this.layoutF = layoutF;
        this.scrollView = scrollView;
        this.recyclerA = recyclerA;
        this.recyclerB = recyclerB;
        this.springLayout = springLayout;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
    }

    /**
     * Returns the rootLayout passed to the constructor, which is the view a host attaches or sets
     * as content.
     */
    @Override public View getRoot() {
        return rootLayout;
    }

}
