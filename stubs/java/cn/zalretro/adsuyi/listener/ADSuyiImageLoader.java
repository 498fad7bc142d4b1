// Stand-in for the ADSuyi ad SDK: its image loader. Nothing is fetched: the view gets a plain grey placeholder and
// the callback hears that the image loaded.
package cn.zalretro.adsuyi.listener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public class ADSuyiImageLoader {
    public void loadImage(Context context, String url, ImageView imageView, ADSuyiImageLoaderCallback callback) {
        // The url is never read and onError is never called.
        imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
