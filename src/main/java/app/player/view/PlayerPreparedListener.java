/*
 * When the media player finishes preparing, calls onCompletion on the MPVV's play listener, and
 * skips the call when that listener is null.
 */
package app.player.view;

import android.media.MediaPlayer;

import com.quadevik.comic.mvvm.view.widget.player.MPVV;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MPVV player;

    public PlayerPreparedListener(MPVV player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (null != this.player.onPlayListener) {
            this.player.onPlayListener.onCompletion();
        }
    }
}
