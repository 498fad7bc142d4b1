package app.bookshelf.ui;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Shows a loaded shelf ad image: its card takes the image's aspect ratio at the card's width.
 */
public final class ImageSizeRunnable implements Runnable {
    public final CardView card;
    public final ImageView imageView;
    public final Bitmap bitmap;

    public ImageSizeRunnable(CardView card, ImageView imageView, Bitmap bitmap) {
        this.card = card;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = card.getLayoutParams();
        if (card.getWidth() > 0 && bitmap.getWidth() > 0) {
            params.height = card.getWidth() * bitmap.getHeight() / bitmap.getWidth();
            card.setLayoutParams(params);
        }
        imageView.setImageBitmap(bitmap);
    }
}
