package app.banner;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.BannerSubscript;

/**
 * Jumps to the start position, applies the page transformer to the item at index 3 and then enables looping.
 */
public final class BannerSubscriptStartRunnable implements Runnable {

    public final BannerSubscript subscript;

    @Override
    public void run() {
        // The jump has no animation, so the start page appears without a visible scroll.
        subscript.setCurrentItem(subscript.startPosition, false);
        ViewPager.PageTransformer pageTransformer = subscript.pageTransformer;
        // Index 3 must exist in items; a shorter list would throw here.
        BannerSubscript.Item item = subscript.items.get(3);
        // Offset 1.0 gives that item its side-page scale before the user scrolls.
        pageTransformer.transformPage(item.view, 1.0F);
        // Looping is switched on last so the wrap-around logic ignores the initial jump.
        subscript.looping = true;
    }

    public BannerSubscriptStartRunnable(BannerSubscript subscript) {
        super();
        this.subscript = subscript;
    }
}
