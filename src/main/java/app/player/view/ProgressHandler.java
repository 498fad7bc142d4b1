/*
 * Polls the MPVV's media player every 200 ms on the looper of the thread that created this
 * handler. While playback is running, it reports the current position in milliseconds to the
 * progress listener.
 */
package app.player.view;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.quadevik.comic.mvvm.view.widget.player.MPVV;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressHandler extends Handler {

    public final MPVV videoPlayer;

    public ProgressHandler(MPVV videoPlayer){
        super();
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        if (null != videoPlayer.mediaPlayer) {
            if (videoPlayer.mediaPlayer.isPlaying()) {
                int currentProgress = videoPlayer.mediaPlayer.getCurrentPosition();
                if (null != videoPlayer.onProgressListener) {
                    videoPlayer.onProgressListener.onProgress(currentProgress);
                }
            }
            // Reposts through the MPVV's handler even while paused, so reports resume on play;
            // once mediaPlayer is null no message is posted and the loop ends.
            videoPlayer.handler.sendEmptyMessageDelayed(0, 200);
        }
    }
}
