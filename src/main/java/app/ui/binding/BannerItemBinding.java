/*
 * Holds the root FrameLayout of a banner item and two of its text views for callers to use
 * directly. No inflate or bind method is declared here, so callers build it through the
 * constructor from views they have already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * ❖ 轮播条目视图
 */
public final class BannerItemBinding implements ViewBinding {

    public final FrameLayout root;

    public final TextView first;

    public final TextView second;

    /**
     * Arguments are placed by position. The field first holds the eighth argument (fxThree) and
     * second holds the ninth (fxFour).
     */
    public BannerItemBinding(FrameLayout root,
                             TextView bannerTitle,
                             ImageView bannerImage,
                             TextView fxOne,
                             TextView fxTwo,
                             TextView bannerMaster,
                             TextView btTxt,
                             TextView fxThree,
                             TextView fxFour,
                             View fxFive) {
        this.root = root;
        this.first = fxThree;
        this.second = fxFour;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
