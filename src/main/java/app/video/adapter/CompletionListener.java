package app.video.adapter;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public static final CompletionListener INSTANCE = new CompletionListener();

    @Override
    public final void onCompletion(MediaPlayer it) {
        // start again from the beginning so the video loops
        if (VideoPlayerManager.mediaPlayer != null) {
            // start() after completion replays from the beginning, so the video loops without end.
            VideoPlayerManager.mediaPlayer.start();
        }

    }
}
