/*
 * Binds the fragment_home_category layout: an app bar, a ConstraintLayout with two LinearLayout
 * panels and four RecyclerViews, a SpaceRecyclerView, a SpringLayout and a title text. inflate
 * parses the layout without a parent and passes the root to bind. bind fetches every child through
 * RequiredViews.find and feeds the results to the constructor by position. The fields then act as
 * fixed references, and getRoot returns the LinearLayout the caller must attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.quadevik.comic.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.SpaceRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final SpaceRecyclerView spaceList;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final RecyclerView fourthList;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final TextView titleText;

    public ListScreenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull ConstraintLayout contentLayout,
                             @NonNull FrameLayout topFrame, @NonNull ImageView backgroundImage, @NonNull LinearLayout leftPanel,
                             @NonNull LinearLayout rightPanel, @NonNull SpaceRecyclerView spaceList, @NonNull RecyclerView firstList,
                             @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList, @NonNull RecyclerView fourthList,
                             @NonNull SpringLayout springLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.topFrame = topFrame;
        this.backgroundImage = backgroundImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.spaceList = spaceList;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.springLayout = springLayout;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }


    /**
     * With a null parent and attachToRoot false, the returned tree is detached and its root's
     * layout_ attributes are not applied as layout params. The caller adds getRoot() to a
     * container.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_category, null, false));
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View root) {
        // The cast requires the inflated root to be a LinearLayout, otherwise ClassCastException
        // follows. Ids map by position: app_bar to appBar, cl_filter to contentLayout, fl_category
        // to topFrame, iv_filter to backgroundImage, ll_tags to leftPanel, ll_filter to
        // rightPanel, rv_comics to spaceList, and rv_tag_category, rv_tag_status, rv_tag_sort and
        // rv_tag_order to firstList through fourthList in that order. spring_layout goes to
        // springLayout and tv_check to titleText.
        return new ListScreenBinding((LinearLayout) root, RequiredViews.find(root, R.id.app_bar),
                RequiredViews.find(root, R.id.cl_filter), RequiredViews.find(root, R.id.fl_category),
                RequiredViews.find(root, R.id.iv_filter), RequiredViews.find(root, R.id.ll_tags),
                RequiredViews.find(root, R.id.ll_filter), RequiredViews.find(root, R.id.rv_comics),
                RequiredViews.find(root, R.id.rv_tag_category), RequiredViews.find(root, R.id.rv_tag_status),
                RequiredViews.find(root, R.id.rv_tag_sort), RequiredViews.find(root, R.id.rv_tag_order),
                RequiredViews.find(root, R.id.spring_layout), RequiredViews.find(root, R.id.tv_check));
    }
}
