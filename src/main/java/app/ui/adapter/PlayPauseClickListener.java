/*
 * Toggles video playback for a player row on click, showing the play button while paused and
 * hiding it while playing.
 */
package app.ui.adapter;

import android.media.MediaPlayer;
import android.view.View;

import app.ui.binding.PlayerBinding;
import app.track.core.click.ClickTracker;

public final class PlayPauseClickListener implements View.OnClickListener {
    public PlayPauseClickListener(PlayerBinding holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.track(v);
        MediaPlayer mediaPlayer = holder.videoView.mediaPlayer;
        // A missing media player counts as not playing, so the click takes the play branch.
        boolean isPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
        if (isPlaying) {
            View ppv = holder.playButton;
            ppv.setVisibility(View.VISIBLE);
            holder.videoView.pause();
        } else {
            View ppv = holder.playButton;
            ppv.setVisibility(View.GONE);
            holder.videoView.play();
        }
    }

    public final PlayerBinding holder;
}
