package app.banner;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.Banner;

/**
 * Jumps to the start position, applies the page transformer to the item at index 3 and then enables looping.
 */
public final class BannerStartRunnable implements Runnable {
    public final Banner banner;

    @Override
    public void run() {
        // The jump has no animation, so the pager lands on the start page without visibly
        // scrolling there.
        this.banner.setCurrentItem(this.banner.startPosition, false);
        ViewPager.PageTransformer transformer = this.banner.pageTransformer;
        // The item at index 3 gets the transformer with offset 1.0 once, so that page starts out
        // drawn at its side-page scale.
        transformer.transformPage(this.banner.items.get(3).getView(), 1.0F);
        // Looping is enabled only after the jump, so the wrap-around checks in the listeners do
        // not react to the initial positioning.
        this.banner.looping = true;
    }

    public BannerStartRunnable(Banner banner) {
        super();
        this.banner = banner;
    }
}
