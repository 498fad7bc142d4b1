/*
 * Transforms Banner pages only when displayStyle is 1: pages shrink as they move away from the
 * centre, and with a nonzero cardOffset they also slide inward and stack. Other styles leave pages
 * untouched.
 */
package app.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.Banner;

public final class BannerPageTransformer implements ViewPager.PageTransformer {

    public final Banner banner;

    @Override
    public final void transformPage(View page, float position) {
        int style = this.banner.displayStyle;
        int base = Banner.START_POSITION;
        if (style == 1) {
            if (position < -1) {
                position = -1.0F;
            } else if (position > 1) {
                position = 1.0F;
            }

            // factor is 1 for the centred page and falls to 0 a full page away on either side, so
            // position -0.25 gives 0.75.
            float factor;
            if (position < 0) {
                factor = 1 + position;
            } else {
                factor = 1 - position;
            }

            base = 1;
            float operand;
            // A cardScale of 0 counts as unset and is replaced by 0.8 on the banner itself.
            if (this.banner.cardScale == 0.0F) {
                this.banner.cardScale = 0.8F;
            }

            // scale between cardScale at the sides and 1 in the centre
            operand = this.banner.cardScale;
            float result = ((float)base - operand) * factor + operand;
            page.setScaleX(result);
            page.setScaleY(result);
            if (this.banner.cardOffset != 0.0F) {
                result = (float)base - factor;
                operand = -position;
                // The shift is (1 - factor) * -position * width / cardOffset; translationZ of
                // factor lifts the centred page above its neighbours.
                page.setTranslationX(result * (operand * (float)this.banner.getWidth() / this.banner.cardOffset));
                page.setTranslationZ(factor);
            }
        }

    }

    public BannerPageTransformer(Banner banner) {
        super();
        this.banner = banner;
    }
}
