/*
 * Holds the views of a RelativeLayout-rooted screen with a background, a header, several linear
 * sections, a spring scroll area, two lists, a title area and a close icon. Nothing here finds or
 * inflates views. A caller builds the binding from views it has already located, and getRoot
 * returns the RelativeLayout for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class ContentBinding implements ViewBinding {
    public final ImageView backgroundImage;

    public final LinearLayout headerLayout;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout thirdLayout;

    public final SpringScrollView scrollView;

    public final SpaceRecyclerView spaceList;

    public final RecyclerView recyclerView;

    public final SpringLayout springLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView closeIcon;

    public final RelativeLayout root;


    /**
     * There are fifteen positional parameters and several share a type. backgroundImage comes from
     * the second ImageView and closeIcon from the third, and titleText and subtitleText come from
     * the second and third TextView. Swapping two same-typed arguments still compiles but binds
     * the wrong view, and a null argument leaves its field null.
     */
    public ContentBinding(RelativeLayout root0, ImageView imageView, ImageView imageView1,
                          LinearLayout linearLayout, LinearLayout linearLayout1, LinearLayout linearLayout2,
                          LinearLayout linearLayout3, SpringScrollView springScrollView, SpaceRecyclerView spaceRecyclerView,
                          RecyclerView recyclerView1, SpringLayout springLayout1, TextView textView,
                          TextView textView1, TextView textView2, ImageView imageView2) {
        this.root = root0;
        this.backgroundImage = imageView1;
        this.headerLayout = linearLayout;
        this.firstLayout = linearLayout1;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.scrollView = springScrollView;
        this.spaceList = spaceRecyclerView;
        this.recyclerView = recyclerView1;
        this.springLayout = springLayout1;
        this.titleText = textView1;
        this.subtitleText = textView2;
        this.closeIcon = imageView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
