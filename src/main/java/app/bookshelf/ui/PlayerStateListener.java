/*
 * Reads progressBar and coverView from the fragment at each callback rather than keeping them, so
 * it follows whichever views the fragment holds at the time. The null checks let callbacks arrive
 * before those views exist. Completion hands control to the fragment's updateLoadingState, and
 * pause and stop change nothing.
 */
package app.bookshelf.ui;

import android.view.View;

import com.quadevik.comic.mvvm.view.widget.player.MPVV;

/**
 * The video feed's player state: the row's progress bar shows while the video prepares; once it is prepared it
 * plays if the tab is shown to a member (YouliaoFragment.updateLoadingState); once it plays, the row's cover and
 * progress bar go.
 */
public final class PlayerStateListener implements MPVV.OnPlayListener {
    public final YouliaoFragment fragment;

    public PlayerStateListener(YouliaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepare() {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCompletion() {
        fragment.updateLoadingState();
    }

    @Override
    public void onStart() {
        if (fragment.coverView != null) {
            fragment.coverView.setVisibility(View.GONE);
        }
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }
}
