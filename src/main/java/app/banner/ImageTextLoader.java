/*
 * Callback that fills a page's ImageView and TextView from image and text values, each call told
 * the page position.
 */
package app.banner;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public interface ImageTextLoader {

    public void displayImage(Context context, Object path, ImageView imageView, int position);

    public void displayText(Context context, Object text, TextView textView, int position);
}
