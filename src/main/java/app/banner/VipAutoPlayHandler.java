/*
 * Advances a BannerVip by one page on each message whose what is 1, starting from initialPosition;
 * other messages, and a null items list, leave the pager alone.
 */
package app.banner;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.melvitix.tools.widget.banner.BannerVip;

public final class VipAutoPlayHandler extends Handler {
    public final BannerVip banner;

    public VipAutoPlayHandler(BannerVip banner) {
        this.banner = banner;
    }

    @Override public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1) {
            final int target = banner.initialPosition + 1;
            if (banner.items != null) {
                // The next page is used only while it stays below items.size() - 1. Example: with
                // 7 pages and initialPosition 5, target 6 is not below 6, so the pager snaps to
                // page 2 and then animates to 3.
                if (target < (banner.items.size() - 1)) {
                    banner.setCurrentItem(target);
                } else {
                    // Past the last page: jump back without animation, then advance
                    banner.setCurrentItem(2, false);
                    banner.setCurrentItem(3);
                }
            }
        }
    }
}
