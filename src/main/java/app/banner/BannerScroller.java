/*
 * Makes every scroll run for the public duration field, 1000 ms unless changed, so a pager using
 * it animates page changes at that fixed speed.
 */
package app.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class BannerScroller extends Scroller {
    public int duration = 1000;

    // always scrolls with the configured duration, ignoring the one passed in
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Delegates to the five-argument overload, which again substitutes the field.
        this.startScroll(startX, startY, dx, dy, this.duration);
    }

    public BannerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
