/*
 * Transforms BannerSubscript pages by their distance from the centre. With displayStyle 1 it
 * scales them and, if cardOffset is nonzero, slides and layers them; style 2 only scales; any
 * other style leaves pages unchanged.
 */
package app.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.BannerSubscript;

public final class BannerSubscriptPageTransformer implements ViewPager.PageTransformer {

    public final BannerSubscript subscript;

    @Override
    public final void transformPage(View page, float position) {
        int style = this.subscript.displayStyle;
        // base is set to 1 before every use, so this starting value never reaches a result.
        int base = BannerSubscript.INITIAL_POSITION;
        if (style == 1) {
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
            float operand;
            // A cardScale of 0 counts as unset and is replaced by 0.8 on the subscript, so later
            // calls reuse that value.
            if (this.subscript.cardScale == 0.0F) {
                this.subscript.cardScale = 0.8F;
            }

            // scale between cardScale at the sides and 1 in the centre
            operand = this.subscript.cardScale;
            // With cardScale 0.8 and position 0.5, factor is 0.5 and the scale is 0.2 * 0.5 + 0.8
            // = 0.9.
            float result = ((float)base - operand) * factor + operand;
            page.setScaleX(result);
            page.setScaleY(result);
            if (this.subscript.cardOffset != 0.0F) {
                result = (float)base - factor;
                operand = -position;
                // With cardOffset 4, width 1000 and position 0.5, the shift is 0.5 * (-0.5 * 1000
                // / 4) = -62.5 pixels, which pulls the right-hand page toward the centre.
                page.setTranslationX(result * (operand * (float)this.subscript.getWidth() / this.subscript.cardOffset));
                page.setTranslationZ(factor);
            }
        } else if (style == 2) {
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
            if (this.subscript.cardScale == 0.0F) {
                this.subscript.cardScale = 0.8F;
            }

            float minScale = this.subscript.cardScale;
            float scale = ((float)base - minScale) * factor + minScale;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }

    }

    public BannerSubscriptPageTransformer(BannerSubscript subscript) {
        super();
        this.subscript = subscript;
    }
}
