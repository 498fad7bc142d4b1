/*
 * Binds a player layout: a FrameLayout root holding an overlay view, a ProgressBar, a
 * PlayPauseView, a shadow view and an MPVV view. bind walks the five ids in a fixed order and
 * stops at the first one that is missing, reporting it by resource name. It builds the binding
 * only when all five are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

import com.quadevik.comic.mvvm.view.widget.player.MPVV;
import com.quadevik.comic.mvvm.view.widget.player.PlayPauseView;

/**
 * ViewBinding for a player layout with video view and play button.
 */
public final class PlayerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final View overlayView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PlayPauseView playButton;
    @NonNull
    public final View shadowView;
    @NonNull
    public final MPVV videoView;

    public PlayerBinding(@NonNull FrameLayout root,
                         @NonNull View overlayView,
                         @NonNull ProgressBar progressBar,
                         @NonNull PlayPauseView playButton,
                         @NonNull View shadowView,
                         @NonNull MPVV videoView) {
        this.root = root;
        this.overlayView = overlayView;
        this.progressBar = progressBar;
        this.playButton = playButton;
        this.shadowView = shadowView;
        this.videoView = videoView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * id is moved to the next id just before each lookup, so the value it holds on falling through
     * names the view that came back null. For example, with video_cover and pb_video present but
     * ppv absent, id was last set to ppv and the exception names ppv. Later ids are then never
     * looked up.
     */
    public static PlayerBinding bind(@NonNull View view) {
        int id = R.id.video_cover;
        View overlayView = view.findViewById(R.id.video_cover);
        if (overlayView != null) {
            id = R.id.pb_video;
            ProgressBar progressBar = view.findViewById(R.id.pb_video);
            if (progressBar != null) {
                id = R.id.ppv;
                PlayPauseView playButton = view.findViewById(R.id.ppv);
                if (playButton != null) {
                    id = R.id.v_shadow;
                    View shadowView = view.findViewById(R.id.v_shadow);
                    if (shadowView != null) {
                        id = R.id.video_player;
                        MPVV videoView = view.findViewById(R.id.video_player);
                        if (videoView != null) {
                            // The FrameLayout cast happens last, so a root of another type with
                            // all five children throws ClassCastException rather than the
                            // missing-view error.
                            return new PlayerBinding((FrameLayout) view, overlayView, progressBar, playButton, shadowView, videoView);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        // Callers get an unchecked NullPointerException carrying the full package:type/entry name,
        // never a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
