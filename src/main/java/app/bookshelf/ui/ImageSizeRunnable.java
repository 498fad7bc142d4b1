/*
 * Wrapping the view and bitmap in a Runnable lets the image be set later, wherever the runnable is
 * run. run only calls setImageBitmap and leaves the view's layout params as they are.
 */
package app.bookshelf.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a loaded shelf ad image in its banner. The card keeps the height its layout gives the banner
 * (the picture is centre-cropped into it): taking the picture's proportions at the card's width made a
 * square ad as tall as the screen is wide, a blank card that pushed the favourites' grid off the screen.
 */
public final class ImageSizeRunnable implements Runnable {
    public final ImageView imageView;
    public final Bitmap bitmap;

    public ImageSizeRunnable(ImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(bitmap);
    }
}
