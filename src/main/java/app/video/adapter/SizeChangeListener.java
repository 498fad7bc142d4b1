/*
 * Passes the video's size to the bean's onVideoSizeChanged callback as one "width:height" string,
 * e.g. 1920 and 1080 give "1920:1080"; a zero width or height, which is reported when the size is
 * unknown, is dropped.
 */
package app.video.adapter;

import android.media.MediaPlayer;

import com.quadevik.comic.mvvm.model.bean.VideoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final VideoBean bean;

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        if (width > 0 && height > 0) {
            Function1 onVideoSizeChanged = this.bean.getOnVideoSizeChanged();
            if (onVideoSizeChanged != null) {
                Unit result = (Unit) onVideoSizeChanged.invoke(width + ":" + height);
            }
        }

    }

    public SizeChangeListener(VideoBean bean) {
        this.bean = bean;
    }
}
