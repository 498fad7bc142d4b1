// Stand-in for the ADSuyi ad SDK: an image view with rounded corners (the stand-in keeps the radius, draws square).
package cn.zalretro.adsuyi.ad.widget.roundimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    private float cornerRadius;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
    }
}
