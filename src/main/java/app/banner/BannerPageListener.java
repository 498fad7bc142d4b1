/*
 * Keeps a looping Banner's ViewPager wrapping around and reports paging in item terms, where pager
 * positions sit two above item indices. onPageScrolled turns the pager position and offset into a
 * left/right pair plus an offset for the scroll listener, backdrop and indicator. onPageSelected
 * turns the position into an item index for the selection listener. State is shared through the
 * banner: onPageSelected writes startPosition, which onPageScrollStateChanged reads, and a settled
 * scroll frame writes lastPosition, which later frames read to tell the direction of the drag.
 */
package app.banner;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.Banner;

import app.util.StringUtils;

public final class BannerPageListener implements ViewPager.OnPageChangeListener {
    public final Banner banner;

    public BannerPageListener(Banner banner) {
        this.banner = banner;
    }

    @Override public void onPageScrollStateChanged(int state) {
        // With a single item or none there is nothing to wrap to, so no edge jump is made.
        if (banner.items.size() > 1) {
            // On an edge page, jump without animation to the matching page on the other side
            if (banner.startPosition == 1) {
                banner.setCurrentItem(StringUtils.sizePlus(banner.items, -3), false);
            } else if (banner.startPosition == banner.items.size() - 2) {
                banner.setCurrentItem(2, false);
            }
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This method is gated on the images list, not on items as the other two methods are.
        if (banner.images.size() > 1) {
            int left;
            int right;
            float rightOffset;
            // Zero offset and zero pixels mean the pager rests exactly on position; that page
            // becomes lastPosition and left and right both stay 0, so the left != right check
            // below sends no callback.
            if (positionOffset == 0 && positionOffsetPixels == 0) {
                banner.lastPosition = position;
                left = 0;
                right = 0;
                rightOffset = 0;
            } else {
                // A position below the last settled page means a backward drag. Example: settled
                // on 4 and dragged back, position is 3, so left is 2 and right is 1, with
                // positionOffset passed as is; at position 1, right wraps to sizePlus(items, -5).
                if (banner.lastPosition > position) {
                    left = position - 1;
                    right = position - 2;
                    if (position == 1) {
                        right = StringUtils.sizePlus(banner.items, -5);
                    }
                    rightOffset = positionOffset;
                } else {
                    // Forward drag, or a drag from the settled page itself: settled on 3 with
                    // offset 0.4 gives left 1, right 2 and rightOffset 0.6; at position
                    // sizePlus(items, -3), right wraps to 0.
                    left = position - 2;
                    right = position == StringUtils.sizePlus(banner.items, -3) ? 0 : position - 1;
                    rightOffset = 1 - positionOffset;
                }
            }

            if (left != right) {
                if (banner.pageScrollListener != null) {
                    banner.pageScrollListener.onPageScrolled(left, right, rightOffset);
                }
                if (banner.backdropView != null) {
                    banner.backdropView.onPageScrolled(left, right, rightOffset);
                }
                if (banner.indicatorView != null) {
                    banner.indicatorView.onPageScrolled(left, right, rightOffset);
                }
            }

            // Only once looping is set, reaching page 0 or page size - 2 jumps without animation
            // to the matching inner page, so the user never rests on a copy at the edge.
            if (banner.looping) {
                if (position == 0) {
                    banner.setCurrentItem(StringUtils.sizePlus(banner.items, -3), false);
                } else if (position == banner.items.size() - 2) {
                    banner.setCurrentItem(2, false);
                }
            }
        }
    }

    @Override public void onPageSelected(int position) {
        banner.startPosition = position;

        if (banner.pageSelectedListener != null) {
            // Maps the pager page to an item index. Example: page 2 gives item 0 and page 4 gives
            // item 2; page 1 gives -1, which wraps to sizePlus(items, -5), and an index equal to
            // sizePlus(items, -4) wraps to 0.
            int currentPosition = position - 2;
            if (currentPosition == -1) {
                currentPosition = StringUtils.sizePlus(banner.items, -5);
            } else if (currentPosition == StringUtils.sizePlus(banner.items, -4)) {
                currentPosition = 0;
            }

            // Repeat selections of the same item are dropped, so the listener hears each change
            // once.
            if (banner.currentPosition != currentPosition) {
                banner.pageSelectedListener.onPageSelected(currentPosition);
                banner.currentPosition = currentPosition;
            }
        }
    }
}
