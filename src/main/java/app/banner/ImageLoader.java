/*
 * Callback that puts the image named by path into an ImageView.
 */
package app.banner;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView);
}
