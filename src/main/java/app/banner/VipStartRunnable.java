/*
 * Puts a BannerVip on its initialPosition without animation and applies the page transformer at
 * position 1 to the view of item 3, which needs at least four items. It then sets initialized,
 * which turns on VipPageListener's edge jumps.
 */
package app.banner;

import com.melvitix.tools.widget.banner.BannerVip;

public final class VipStartRunnable implements Runnable {
    public final BannerVip banner;

    public VipStartRunnable(BannerVip banner) {
        this.banner = banner;
    }

    @Override public final void run() {
        banner.setCurrentItem(banner.initialPosition, false);

        banner.pageTransformer.transformPage(banner.items.get(3).view, 1);

        banner.initialized = true;
    }
}
