/*
 * Moves the banner forward one page whenever a message with what 1 arrives, reading the current
 * page from startPosition. It sends no follow-up message itself, so the timing of auto-play
 * depends on whoever posts the messages.
 */
package app.banner;

import android.os.Handler;
import android.os.Message;

import com.melvitix.tools.widget.banner.Banner;

public final class BannerAutoPlayHandler extends Handler {

    public final Banner banner;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            int next = this.banner.startPosition;
            ++next;
            if (this.banner.items != null) {
                // With seven items and startPosition 5, next is 6, which is not below 6, so the
                // else branch wraps.
                if (next < this.banner.items.size() - 1) {
                    this.banner.setCurrentItem(next);
                } else {
                    // past the last page: jump back without animation, then scroll on
                    this.banner.setCurrentItem(2, false);
                    this.banner.setCurrentItem(3);
                }
            }
        }

    }

    public BannerAutoPlayHandler(Banner banner) {
        super();
        this.banner = banner;
    }
}
