/*
 * Binds a pager section to a ConstraintLayout root that is already inflated. bind looks up six
 * children by id through RequiredViews.find and passes them to the constructor with the root. The
 * fields expose a card, an image, a divider view, two text views and the ViewPager.
 */
package app.ui.binding;

import com.quadevik.comic.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * ❖ 阅读器视图
 */
public final class ReaderPagerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final CardView cover;

    public final ImageView image;

    public final View divider;

    public final TextView title;
    public final TextView subtitle;

    public final ViewPager pager;

    /**
     * Fields take arguments by position under other names. mark becomes cover, home becomes image,
     * resourceId becomes divider, chapter becomes title, chapterNum becomes subtitle and
     * gifBookViewPager becomes pager.
     */
    public ReaderPagerBinding(ConstraintLayout root,
                              ImageView cover,
                              TextView title,
                              CardView mark,
                              ImageView home,
                              ConstraintLayout homeHead,
                              View resourceId,
                              TextView chapter,
                              TextView chapterNum,
                              ViewPager gifBookViewPager) {
        this.root = root;
        this.cover = mark;
        this.image = home;
        this.divider = resourceId;
        this.title = chapter;
        this.subtitle = chapterNum;
        this.pager = gifBookViewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }


    public static ReaderPagerBinding bind(View root) {
        // Traced by position: cv_rank fills cover, iv_tit_img fills image, ll_more fills divider,
        // tv fills title, tv_sub_title fills subtitle and vp_rank fills pager. The nulls go to the
        // second, third and sixth parameters.
        return new ReaderPagerBinding((ConstraintLayout) root, null, null, RequiredViews.find(root, R.id.cv_rank),
                RequiredViews.find(root, R.id.iv_tit_img), null, RequiredViews.find(root, R.id.ll_more),
                RequiredViews.find(root, R.id.tv), RequiredViews.find(root, R.id.tv_sub_title),
                RequiredViews.find(root, R.id.vp_rank));
    }
}
