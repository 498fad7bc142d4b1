/*
 * Keeps a looping BannerSubscript in step with its pager. It maps raw pager positions, offset by
 * two, to indices for the scroll and selection callbacks, and when the pager rests on an edge page
 * it jumps to the matching inner page without animation. The callbacks share cardIndex,
 * startPosition and lastPosition, so each one depends on the state that earlier ones left.
 */
package app.banner;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.BannerSubscript;

import app.util.StringUtils;

public final class BannerSubscriptPageListener implements ViewPager.OnPageChangeListener {

    public final BannerSubscript subscript;

    @Override
    public void onPageScrolled(int position, float percent, int otherOffset) {
        if (subscript.images.size() > 1) {
            int fromIndex;
            int toIndex;
            // A zero fraction with a zero pixel offset means the pager is resting on position; it
            // is saved in cardIndex, and later scroll events compare against it to tell the
            // direction.
            if (percent == 0 && otherOffset == 0) {
                fromIndex = 0;
                toIndex = 0;
                percent = 0;
                subscript.cardIndex = position;
            } else {
                // Dragging back from pager position 4 reports position 3, giving fromIndex 2 and
                // toIndex 1.
                if (subscript.cardIndex > position) {
                    // 反向滑动
                    fromIndex = position - 1;
                    toIndex = position - 2;
                    if (position == 1) {
                        toIndex = StringUtils.sizePlus(subscript.items, -5);
                    }
                } else {
                    // 正向滑动
                    fromIndex = position - 2;
                    if (position == StringUtils.sizePlus(subscript.items, -3)) {
                        toIndex = 0;
                    } else {
                        toIndex = position - 1;
                    }
                    // The fraction is inverted so that it always measures progress toward toIndex,
                    // whatever the direction.
                    percent = 1 - percent;
                }
            }
            // When fromIndex equals toIndex there is no page pair to blend, so no listener is notified.
            if (fromIndex != toIndex) {
                if (subscript.pageScrollListener != null) {
                    subscript.pageScrollListener.onPageScrolled(fromIndex, toIndex, percent);
                }
                if (subscript.backdropView != null) {
                    subscript.backdropView.onPageScrolled(fromIndex, toIndex, percent);
                }
                if (subscript.indicatorView != null) {
                    subscript.indicatorView.onPageScrolled(fromIndex, toIndex, percent);
                }
            }
            // The pager is only moved off edge positions 0 and size-2 once looping is enabled.
            if (subscript.looping) {
                if (position == 0) {
                    // 如果移动到0位，也就不能往左滑动了，所以需要重设
                    fromIndex = StringUtils.sizePlus(subscript.items, -3);
                    subscript.setCurrentItem(fromIndex, false);
                } else if (position == subscript.items.size() - 2) {
                    // 如果移动到了size-2项目位置，进行重设到2位置
                    subscript.setCurrentItem(2, false);
                }
            }
        }

    }

    @Override
    public void onPageSelected(int i) {
        // The raw pager position is kept here, and onPageScrollStateChanged reads it later.
        subscript.startPosition = i;
        if (subscript.onPageChangeListener != null) {
            i = subscript.startPosition;
            i -= 2;
            if (i == -1) {
                i = StringUtils.sizePlus(subscript.items, -5);
            } else if (i == StringUtils.sizePlus(subscript.items, -4)) {
                i = 0;
            }
            // lastPosition stops repeat notifications when a duplicate page maps to the index just
            // reported.
            if (subscript.lastPosition != i) {
                subscript.onPageChangeListener.onPageSelected(i);
                subscript.lastPosition = i;
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Unlike onPageScrolled, this redirect from position 1 or size-2 does not check looping.
        if (subscript.items.size() > 1) {
            i = subscript.startPosition;
            if (i == 1) {
                i = StringUtils.sizePlus(subscript.items, -3);
                subscript.setCurrentItem(i, false);
            } else if (i == subscript.items.size() - 2) {
                subscript.setCurrentItem(2, false);
            }
        }

    }

    public BannerSubscriptPageListener(BannerSubscript subscript) {
        super();
        this.subscript = subscript;
    }

}
