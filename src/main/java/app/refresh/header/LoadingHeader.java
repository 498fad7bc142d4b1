/*
 * Refresh header whose view is a full-width ImageView playing a looping frame animation. The
 * animation starts in createView and nothing here stops it, so pull, release and reset leave it
 * alone.
 */
package app.refresh.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.util.StringUtils;

public final class LoadingHeader extends RefreshHeader {

    public LoadingHeader(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override public View createView(@NonNull Context context) {
        // Sizes are dp times screen density: 100 dp high, with 30 dp top and 20 dp bottom padding;
        // at density 2 that is 200 px high with 60 and 40 px padding. -1 is MATCH_PARENT.
        final int height = (int) (context.getResources().getDisplayMetrics().density * 100);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, height);
        ImageView iv = new ImageView(context);
        final int top = (int) (context.getResources().getDisplayMetrics().density * 30);
        final int bottom = (int) (context.getResources().getDisplayMetrics().density * 20);
        iv.setPadding(0, top, 0, bottom);
        iv.setLayoutParams(params);

        AnimationDrawable ad = new AnimationDrawable();

        // Frames are the mipmaps anim_refresh_0 .. anim_refresh_57
        for (int i = 0; i <= 57; i++) {
            // Each frame is looked up by name at runtime; getIdentifier returns 0 for an unknown
            // name, and getDrawable then throws, so all 58 mipmaps must exist.
            int id = context.getResources().getIdentifier(StringUtils.concatInt("anim_refresh_", i), "mipmap", context.getPackageName());
            Drawable drawable = context.getResources().getDrawable(id);
            // At 34 ms per frame, the 58-frame cycle lasts 1972 ms.
            ad.addFrame(drawable, 34);
        }

        ad.setOneShot(false);
        iv.setImageDrawable(ad);
        ad.start();

        return iv;
    }

    @Override public void onPull(float offset) {

    }

    @Override public void onRelease() {

    }

    @Override public void onReset() {

    }
}
