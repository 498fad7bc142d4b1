/*
 * Receives a decoded bitmap from Glide and shows it in one ImageView. Before showing it, the
 * view's layout height is reset so the bitmap keeps its aspect ratio at AppConfig.targetWidth.
 */
package app.comic.download.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import app.comic.core.config.AppConfig;

public final class ComicImageTarget extends SimpleTarget<Bitmap> {
    public final ImageView imageView;

    public ComicImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        // This height replaces the one bindItem reserved from the page metadata, so the shown size
        // follows the real bitmap when the two disagree. A failed load leaves the reserved height
        // in place.
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        float height = (float) bitmap.getHeight();
        AppConfig appConfig = AppConfig.INSTANCE;
        // Scale the height so the image fills the target width
        layoutParams.height = (int) (AppConfig.targetWidth * 1.0F / bitmap.getWidth() * height);
        this.imageView.setImageBitmap(bitmap);
    }
}
