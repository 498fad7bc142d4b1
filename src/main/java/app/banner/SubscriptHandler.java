/*
 * Advances a BannerSubscript by one page on each message whose what is 1; other messages are
 * ignored, and so is the message when items is null.
 */
package app.banner;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.melvitix.tools.widget.banner.BannerSubscript;

public final class SubscriptHandler extends Handler {
    public final BannerSubscript subscript;

    public SubscriptHandler(BannerSubscript subscript) {
        this.subscript = subscript;
    }

    @Override public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1) {
            final int target = subscript.startPosition + 1;
            if (subscript.items != null) {
                // The next page is used only while it stays below items.size() - 1. Example: with
                // 8 pages and startPosition 6, target 7 is not below 7, so the pager snaps to page
                // 2 without animation and then animates to 3.
                if (target < (subscript.items.size() - 1)) {
                    subscript.setCurrentItem(target);
                } else {
                    // Past the last page: jump back without animation, then advance
                    subscript.setCurrentItem(2, false);
                    subscript.setCurrentItem(3);
                }
            }
        }
    }
}
