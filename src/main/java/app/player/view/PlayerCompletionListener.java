/*
 * Forwards the media player's end-of-playback event to the MPVV's play listener by calling its
 * onStop, and does nothing when no listener is set.
 */
package app.player.view;

import android.media.MediaPlayer;

import com.quadevik.comic.mvvm.view.widget.player.MPVV;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MPVV videoPlayer;

    public PlayerCompletionListener(MPVV videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (videoPlayer.onPlayListener != null) {
            videoPlayer.onPlayListener.onStop();
        }
    }
}
