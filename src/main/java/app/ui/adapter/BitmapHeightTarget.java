/*
 * Displays a Glide-loaded bitmap in an ImageView and sets the view's layout height so that, at
 * full screen width, the image keeps its aspect ratio.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

import app.comic.core.config.AppConfig;

/**
 * 根据 bitmap 资源实际宽高比和屏幕宽度来修改图片高度
 *
 */
public final class BitmapHeightTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final ImageView imageView;

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The raw target receives an Object, so the request must deliver a Bitmap or this cast
        // throws.
        Bitmap bitmap = (Bitmap) resource;
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        float height = (float) bitmap.getHeight();
        // The height is screenWidth / bitmapWidth * bitmapHeight; with screenWidth 1080 and a
        // 540x800 bitmap it is 2.0 * 800 = 1600.
        layoutParams.height = (int) (AppConfig.screenWidth * 1.0F / (float) bitmap.getWidth() * height);
        this.imageView.setImageBitmap(bitmap);
    }

    public BitmapHeightTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }
}
