/*
 * Holds typed references to a home screen built around a ViewPager2 with an indicator, a list and
 * many text labels, rooted in a FrameLayout. The constructor takes all the views and copies them
 * into matching fields, storing the viewPager2 argument as pager. getRoot returns the FrameLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quadevik.comic.mvvm.view.widget.NoSpaceTextView;
import com.melvitix.tools.widget.banner.IndicatorView;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are public and final, so callers act on the views directly and the references stay fixed
 * for the binding's lifetime.
 */
public final class HomeBinding2 implements ViewBinding {
    /**
     * Receives the constructor's viewPager2 argument; this is the only field whose name differs
     * from its parameter.
     */
    public final ViewPager2 pager;
    public final FrameLayout rootLayout;
    public final TextView textG;
    public final IndicatorView indicatorView;
    public final TextView textC;

    public final ImageView imageB;
    public final TextView textK;
    public final TextView textB;

    public final TextView textD;

    public final TextView textE;
    public final ConstraintLayout contentLayout;

    public final TextView textJ;

    public final TextView textI;
    public final TextView textH;
    public final ImageView imageA;
    public final RecyclerView recyclerView;
    public final TextView textA;

    public final TextView textF;
    public final ConstraintLayout bottomLayout;

    /**
     * Parameters of one type sit next to each other in long runs, such as the TextViews from textA
     * to textK, so a shifted argument still compiles; this order, not the field order, decides
     * each binding.
     */
    public HomeBinding2(final FrameLayout rootLayout, final ImageView cardView, final ConstraintLayout contentLayout,
            final IndicatorView indicatorView, final ImageView imageView, final ImageView imageA, final ImageView imageView1,
            final ImageView imageView2, final ImageView imageView3, final ImageView imageB, final LinearLayout linearLayout,
            final ConstraintLayout bottomLayout, final ViewPager2 viewPager2, final RecyclerView recyclerView, final TextView textA,
            final TextView textView, final TextView textB, final TextView textC, final TextView textD, final TextView textE,
            final NoSpaceTextView noSpaceText, final TextView textView1, final TextView textF, final TextView textG, final TextView textH,
            final TextView textI, final TextView textJ, final NoSpaceTextView lvDouble, final TextView textK) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.indicatorView = indicatorView;
        this.imageA = imageA;
        this.imageB = imageB;
        this.bottomLayout = bottomLayout;
        this.pager = viewPager2;
        this.recyclerView = recyclerView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.textI = textI;
        this.textJ = textJ;
        this.textK = textK;
    }

    /**
     * Returns the FrameLayout passed as rootLayout.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
