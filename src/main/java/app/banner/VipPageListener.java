/*
 * Keeps a looping BannerVip's ViewPager wrapping around and reports paging in item terms, where
 * pager positions sit two above item indices. onPageScrolled converts a drag into a left/right
 * pair with an offset for the scroll listener, backdrop and indicator. onPageSelected converts the
 * page into an item index for the change listener. The banner carries shared state: onPageSelected
 * writes initialPosition, which onPageScrollStateChanged reads, and a settled frame writes
 * lastPosition, which later frames use to find the drag direction.
 */
package app.banner;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.BannerVip;

import app.util.StringUtils;

public final class VipPageListener implements ViewPager.OnPageChangeListener {
    public final BannerVip banner;

    public VipPageListener(BannerVip banner) {
        this.banner = banner;
    }

    @Override public void onPageScrollStateChanged(int state) {
        // With a single item or none there is nothing to wrap to, so no edge jump is made.
        if (banner.items.size() > 1) {
            // On an edge page, jump without animation to the matching page on the other side
            if (banner.initialPosition == 1) {
                banner.setCurrentItem(StringUtils.sizePlus(banner.items, -3), false);
            } else if (banner.initialPosition == banner.items.size() - 2) {
                banner.setCurrentItem(2, false);
            }
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This method is gated on imageUrls, not on items as the other two methods are.
        if (banner.imageUrls.size() > 1) {
            int left;
            int right;
            float rightOffset;
            // A frame with zero offset and zero pixels means the pager rests on position; it is
            // stored as lastPosition and left and right stay 0, so no callback is sent below.
            if (positionOffset == 0 && positionOffsetPixels == 0) {
                banner.lastPosition = position;
                left = 0;
                right = 0;
                rightOffset = 0;
            } else {
                // Backward drag. Example: settled on 5 and dragged back, position is 4, so left is
                // 3, right is 2 and positionOffset passes through; at position 1, right wraps to
                // sizePlus(items, -5).
                if (banner.lastPosition > position) {
                    left = position - 1;
                    right = left - 1;
                    if (position == 1) {
                        right = StringUtils.sizePlus(banner.items, -5);
                    }
                    rightOffset = positionOffset;
                } else {
                    // Forward drag, or a drag from the settled page itself: position 2 with offset
                    // 0.25 gives left 0, right 1 and rightOffset 0.75; at position sizePlus(items,
                    // -3), right wraps to 0.
                    left = position - 2;
                    right = position == StringUtils.sizePlus(banner.items, -3) ? 0 : position - 1;
                    rightOffset = 1 - positionOffset;
                }
            }

            if (left != right) {
                if (banner.onPageScrollListener != null) {
                    banner.onPageScrollListener.onPageScrolled(left, right, rightOffset);
                }
                if (banner.backdropView != null) {
                    banner.backdropView.onPageScrolled(left, right, rightOffset);
                }
                if (banner.indicatorView != null) {
                    banner.indicatorView.onPageScrolled(left, right, rightOffset);
                }
            }

            // Edge jumps wait for initialized, which VipStartRunnable sets, so the pager is not
            // moved while still being positioned.
            if (banner.initialized) {
                if (position == 0) {
                    banner.setCurrentItem(StringUtils.sizePlus(banner.items, -3), false);
                } else if (position == banner.items.size() - 2) {
                    banner.setCurrentItem(2, false);
                }
            }
        }
    }

    @Override public void onPageSelected(int position) {
        banner.initialPosition = position;

        if (banner.onPageChangeListener != null) {
            // Maps the pager page to an item index. Example: page 3 gives item 1; page 1 gives -1,
            // which wraps to sizePlus(items, -5), and an index equal to sizePlus(items, -4) wraps
            // to 0.
            int currentPosition = position - 2;
            if (currentPosition == -1) {
                currentPosition = StringUtils.sizePlus(banner.items, -5);
            } else if (currentPosition == StringUtils.sizePlus(banner.items, -4)) {
                currentPosition = 0;
            }

            // Only a change of item reaches the listener, and currentPosition is updated after the
            // call.
            if(banner.currentPosition != currentPosition) {
                banner.onPageChangeListener.onPageSelected(currentPosition);
                banner.currentPosition = currentPosition;
            }
        }
    }
}
