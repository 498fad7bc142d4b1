/*
 * Sizes the MPVV's TextureView when video dimensions arrive. It stores them on the MPVV, compares
 * the video's aspect ratio with the view's, and sets centred layout params so the video keeps its
 * aspect ratio.
 */
package app.player.view;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.quadevik.comic.mvvm.view.widget.player.MPVV;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MPVV videoPlayer;
    public VideoSizeListener(MPVV videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        videoPlayer.videoWidth = width;
        videoPlayer.videoHeight = height;
        float vW = videoPlayer.getWidth();
        float vH = videoPlayer.getHeight();
        float vVW = videoPlayer.videoWidth;
        float vVH = videoPlayer.videoHeight;
        videoPlayer.scaleRatio = vW * 1F / vH;
        float scale;
        int newHeight, newWidth;
        // scale type 102 makes the video cover the view, any other type fits it inside
        if (vVW * 1F / vVH > videoPlayer.scaleRatio) {
            // Video wider than the view, e.g. 1920x1080 in a 1000x1000 view: cover scales by
            // height (1000/1080) to 1777x1000, while fit scales by width to 1000x562.
            if (videoPlayer.scaleType != 101 && videoPlayer.scaleType == 102) {
                scale = vH * 1F / vVH;
                newWidth = (int) (vVW * scale);
                newHeight = (int) (vVH * scale);
            } else {
                scale = vW / vVW;
                newWidth = (int) (vW);
                newHeight = (int) (vVH * scale);
            }
        } else {
            // Video no wider than the view, e.g. 1920x1080 in a 1000x500 view: fit matches the
            // height, giving 888x500, while cover matches the width, giving 1000x562.
            if (videoPlayer.scaleType == 101 || videoPlayer.scaleType != 102) {
                newWidth = (int) (vH * 1F / vVH * vVW);
                newHeight = (int) (vH);
            } else {
                newWidth = (int) ((vW / vVW) * vVW);
                newHeight = (int) ((vW / vVW) * vVH);
            }
        }
        if (null != videoPlayer.textureView)
            videoPlayer.textureView.setLayoutParams(new FrameLayout.LayoutParams(newWidth, newHeight, Gravity.CENTER));

    }
}
