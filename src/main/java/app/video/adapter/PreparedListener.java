/*
 * Runs when the shared player finishes asynchronous preparation for a bean. It marks
 * VideoPlayerManager as prepared, starts playback, then invokes the bean's onPlay callback if one
 * is set.
 */
package app.video.adapter;

import android.media.MediaPlayer;

import com.quadevik.comic.mvvm.model.bean.VideoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoBean bean;

    @Override
    public final void onPrepared(MediaPlayer it) {
        // play clears this flag before each prepareAsync.
        VideoPlayerManager.prepared = true;
        if (VideoPlayerManager.mediaPlayer != null) {
            VideoPlayerManager.mediaPlayer.start();
        }

        Function0<Unit> onPlay = this.bean.getOnPlay();
        if (onPlay != null) {
            Unit result = (Unit) onPlay.invoke();
        }

    }

    public PreparedListener(VideoBean bean) {
        this.bean = bean;
    }
}
