/*
 * Drives one shared MediaPlayer kept in static fields, so only one item plays at a time.
 * play(bean) creates the player on first use, installs listeners for that bean, and resets it. It
 * then routes audio as movie content, draws to the bean's video view texture and starts
 * asynchronous preparation. PreparedListener later starts playback, and CompletionListener
 * restarts it for looping. A null bean clears currentBean without touching the player.
 */
package app.video.adapter;

import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.Surface;

import com.quadevik.comic.mvvm.model.bean.VideoBean;
import com.quadevik.comic.mvvm.view.widget.video.VideoView;

public final class VideoPlayerManager {
    public static VideoBean currentBean;
    public static MediaPlayer mediaPlayer;
    public static boolean prepared;
    public static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    public final void play(VideoBean bean) {
        try {
            SurfaceTexture texture = null;
            if (bean != null) {
                VideoView videoView = bean.getVideoView();
                // A bean without a surface texture or path returns here, leaving both the player
                // and currentBean unchanged.
                if ((videoView != null ? videoView.getMSurfaceTexture() : null) == null || bean.getPath() == null) {
                    return;
                }
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }

                prepared = false;
                if (mediaPlayer != null) {
                    mediaPlayer.setOnPreparedListener(new PreparedListener(bean));
                }

                if (mediaPlayer != null) {
                    mediaPlayer.setOnCompletionListener(CompletionListener.INSTANCE);
                }

                if (mediaPlayer != null) {
                    mediaPlayer.setOnVideoSizeChangedListener(new SizeChangeListener(bean));
                }

                if (mediaPlayer != null) {
                    // reset returns the player to its idle state, so setDataSource is allowed even
                    // while another bean was playing.
                    mediaPlayer.reset();
                }

                if (mediaPlayer != null) {
                    mediaPlayer.setAudioAttributes((new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
                }

                if (mediaPlayer != null) {
                    VideoView surfaceView = bean.getVideoView();
                    mediaPlayer.setSurface(new Surface(surfaceView != null ? surfaceView.getMSurfaceTexture() : texture));
                }

                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(bean.getPath());
                }

                if (mediaPlayer != null) {
                    mediaPlayer.prepareAsync();
                }
            } else {
                bean = null;
            }
            // Set only after prepareAsync was requested without an exception.
            currentBean = bean;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // passes checked exceptions such as the one from setDataSource on unwrapped
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
