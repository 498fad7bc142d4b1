/*
 * Groups the views of a comic info screen whose root is a FrameLayout, including an app bar, a
 * search field, a tag view and a list. Callers pass each view to the constructor, which copies
 * them into final fields. getRoot hands back the root that was passed as rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

/**
 * Field names are generic letters plus a type, so the constructor parameter of the same name is
 * the only link between a field and the view it holds.
 */
public final class ComicInfoBinding2 implements ViewBinding {
    public final TextView textA;
    public final ImageView imageB;
    public final TextView textB;
    public final ImageView imageC;
    public final ImageView imageA;
    public final SpringLayout springLayout;
    public final TextView textF;
    public final ImageView imageD;
    public final FrameLayout rootLayout;
    public final EditText searchEdit;
    public final TextView textC;
    public final FrameLayout frameC;
    public final RelativeLayout relativeLayout;
    public final TextView textE;
    public final TagView tagView;
    public final TextView textD;
    public final RecyclerView recyclerView;
    public final TextView textG;
    public final LinearLayout linearLayout;
    public final View viewA;
    public final View viewB;
    public final FrameLayout frameB;
    public final FrameLayout frameA;
    public final ConstraintLayout contentLayout;
    public final AppBarLayout appBarLayout;

    /**
     * The first parameter is named rootView but lands in rootLayout; the other stored parameters
     * keep their names, for example textA through textG and viewA and viewB. Several same-typed
     * parameters sit side by side, so a shifted argument still compiles but binds the wrong view.
     */
    public ComicInfoBinding2(FrameLayout rootView, AppBarLayout appBarLayout, ConstraintLayout contentLayout, ConstraintLayout constraintLayout,
            EditText searchEdit, FrameLayout frameA, FrameLayout frameLayout, FrameLayout frameB, FrameLayout frameC, ImageView imageA,
            ImageView imageB, ImageView imageC, ImageView imageD, LinearLayout linearLayout, LinearLayout textLayout, RelativeLayout relativeLayout,
            RecyclerView recyclerView, SpringLayout springLayout, TagView tagView, TextView textA, TextView textB, TextView textC, TextView textD,
            TextView textE, TextView textF, TextView textG, View viewA, View viewB) {
        this.rootLayout = rootView;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.searchEdit = searchEdit;
        this.frameA = frameA;
        this.frameB = frameB;
        this.frameC = frameC;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.viewA = viewA;
        this.viewB = viewB;
    }

    /**
     * Returns the FrameLayout stored from rootView, so the reported root is that frame even though
     * the class also holds a ConstraintLayout in contentLayout.
     */
    @Override
    public View getRoot() {
        return rootLayout;}
}
