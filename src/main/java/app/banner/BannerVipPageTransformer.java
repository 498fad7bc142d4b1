/*
 * Applies the same distance-based page effect to a BannerVip: style 1 scales pages and, with a
 * nonzero cardOffset, slides and stacks them; style 2 only scales them; other styles do nothing.
 */
package app.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.BannerVip;

public final class BannerVipPageTransformer implements ViewPager.PageTransformer {

    public final BannerVip vip;

    @Override
    public final void transformPage(View page, float position) {
        int style = this.vip.displayStyle;
        int base = BannerVip.START_POSITION;
        if (style == 1) {
            if (position < -1) {
                position = -1.0F;
            } else if (position > 1) {
                position = 1.0F;
            }

            // position is clamped to [-1, 1] first, so factor stays in [0, 1]: 1 at the centre and
            // 0 a page or more away.
            float factor;
            if (position < 0) {
                factor = 1 + position;
            } else {
                factor = 1 - position;
            }

            base = 1;
            float operand;
            if (this.vip.cardScale == 0.0F) {
                this.vip.cardScale = 0.8F;
            }

            // scale between cardScale at the sides and 1 in the centre
            operand = this.vip.cardScale;
            // Pages a page or more away get exactly cardScale, for example 0.8, and the centred
            // page gets 1.
            float result = ((float)base - operand) * factor + operand;
            page.setScaleX(result);
            page.setScaleY(result);
            if (this.vip.cardOffset != 0.0F) {
                result = (float)base - factor;
                operand = -position;
                page.setTranslationX(result * (operand * (float)this.vip.getWidth() / this.vip.cardOffset));
                // translationZ equals factor, so the page nearest the centre is drawn above its
                // neighbours.
                page.setTranslationZ(factor);
            }
        } else if (style == 2) {
            // Style 2 uses the same clamp and scale but no translation, so side pages shrink in
            // place.
            if (position < -1) {
                position = -1.0F;
            } else if (position > 1) {
                position = 1.0F;
            }

            float factor;
            if (position < 0) {
                factor = 1 + position;
            } else {
                factor = 1 - position;
            }

            base = 1;
            if (this.vip.cardScale == 0.0F) {
                this.vip.cardScale = 0.8F;
            }

            float minScale = this.vip.cardScale;
            float scale = ((float)base - minScale) * factor + minScale;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }

    }

    public BannerVipPageTransformer(BannerVip vip) {
        super();
        this.vip = vip;
    }
}
