/*
 * Plays a media URL through a MediaPlayer that renders into a TextureView filling this layout. The
 * constructor wires the texture to PlayerSurfaceListener and the player to the size, prepared and
 * completion listeners, and starts ProgressHandler with message 0. prepare does nothing until
 * surfaceTexture is non-null, so setUrl only starts loading once a texture is present. play and
 * pause notify OnPlayListener and turn the window's keep-screen-on flag on or off. On detach the
 * player, the handler's messages and the Surface are released only when the activity is gone or
 * destroyed.
 */
package com.quadevik.comic.mvvm.view.widget.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.init.base.support.ActivityFinder;
import app.player.view.PlayerCompletionListener;
import app.player.view.PlayerPreparedListener;
import app.player.view.PlayerSurfaceListener;
import app.player.view.ProgressHandler;
import app.player.view.VideoSizeListener;

public final class MPVV extends FrameLayout {

    public Context context;
    public MediaPlayer mediaPlayer;
    public int videoWidth;
    public int videoHeight;
    public TextureView textureView;
    public float scaleRatio;
    public Activity activity;
    /**
     * The constructor sets it to 101 and setScaleType replaces it.
     */
    public int scaleType;
    public Handler handler;
    public int progress;
    public String url;
    public OnProgressListener onProgressListener;
    public OnPlayListener onPlayListener;
    /**
     * prepare returns without effect while this is null.
     */
    public SurfaceTexture surfaceTexture;
    /**
     * Wraps surfaceTexture; it is released and recreated on every prepare and released on final
     * detach.
     */
    private Surface surface;

    public MPVV(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaleType = 101;
        this.context = context;
        this.activity = ActivityFinder.find(this.context);
        this.textureView = new TextureView(this.context);
        textureView.setSurfaceTextureListener(new PlayerSurfaceListener(this));
        // The texture fills the whole view in both directions.
        textureView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(textureView);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
        handler = new ProgressHandler(this);
        // Posts message 0 to ProgressHandler right away; onDetachedFromWindow removes all of its
        // pending messages at teardown.
        handler.sendEmptyMessage(0);

    }

    /**
     * Returns 0 after the player has been released and set to null on final detach.
     */
    public final int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public final int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        // List items detach and attach again while the screen lives; the player is released when
        // the screen is destroyed.
        if (activity == null || activity.isDestroyed()) {
            // Pending messages are removed first so none are delivered after the player is
            // released.
            handler.removeCallbacksAndMessages(null);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                // Set to null so the getters, play and pause skip the released player.
                mediaPlayer = null;
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }
        super.onDetachedFromWindow();
    }

    public final void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public final void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public final void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }


    /**
     * When no texture exists yet, prepare does nothing and the URL just waits in the field.
     */
    public final void setUrl(String url) {
        this.url = url;
        this.prepare();
    }

    public final void prepare() {
        if (surfaceTexture != null) {
            try {
                // reset returns the player to idle, so setDataSource is accepted again after an
                // earlier source.
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // The old Surface is released before the texture is wrapped again, so only one
                // Surface is held at a time.
                if (surface != null) {
                    surface.release();
                }
                surface = new Surface(surfaceTexture);
                mediaPlayer.setSurface(surface);
                mediaPlayer.setDataSource(url);
                // prepareAsync returns at once and readiness arrives through
                // PlayerPreparedListener, so onPrepare reports that loading started, not that it
                // finished.
                mediaPlayer.prepareAsync();
                Log.d("mpvv", "prepareAsync");
                if (onPlayListener != null) {
                    onPlayListener.onPrepare();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The listener hears onStart before playback starts, and the screen stays on until pause
     * clears the flag.
     */
    public final void play() {
        if (mediaPlayer != null) {
            if (onPlayListener != null) {
                onPlayListener.onStart();
            }

            mediaPlayer.start();
            // 保持屏幕常亮
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    public final void pause() {
        if (mediaPlayer != null) {
            if (onPlayListener != null) {
                onPlayListener.onPause();
            }

            mediaPlayer.pause();
            // 取消屏幕常亮
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    /**
     * Of these callbacks, this class itself calls onPrepare, onStart and onPause.
     */
    public interface OnPlayListener {
        void onPrepare();

        void onStart();

        void onPause();

        void onStop();

        void onCompletion();
    }
}
