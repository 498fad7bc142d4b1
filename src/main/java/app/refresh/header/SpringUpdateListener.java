/*
 * On each spring frame, copies the content view's translationY to the refresh header view, reports
 * it to the offset listener, and passes it to the header's onPull while it is not negative.
 * Without a content view, nothing happens.
 */
package app.refresh.header;

import android.animation.ValueAnimator;
import android.view.View;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SpringUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SpringLayout layout;

    public SpringUpdateListener(SpringLayout layout) {
        this.layout = layout;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animation) {
        View target = layout.contentView;
        if (target != null) {
            // Both the header and its view may be absent, so each is checked before the
            // translation is copied.
            final RefreshHeader header = layout.getRefreshView();
            if (header != null) {
                if (header.view != null) {
                    header.view.setTranslationY(target.getTranslationY());
                }
            }

            if (layout.offsetListener != null) {
                layout.offsetListener.onOffsetChanged(target.getTranslationY());
            }

            // Only offsets of zero or more count as a pull: 0 and 40 reach onPull, but -10 does
            // not.
            if (target.getTranslationY() >= 0) {
                final RefreshHeader header2 = layout.getRefreshView();
                if (header2 != null) {
                    header2.onPull(target.getTranslationY());
                }
            }
        }
    }
}
