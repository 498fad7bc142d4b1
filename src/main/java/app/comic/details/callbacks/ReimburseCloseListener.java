/*
 * Click handler that records the click and then finishes the reimburse activity, which closes that
 * screen.
 */
package app.comic.details.callbacks;

import android.view.View;

import com.quadevik.comic.mvvm.view.activity.ReimburseActivity;

import app.track.core.click.ClickTracker;

public final class ReimburseCloseListener implements View.OnClickListener {
    public final ReimburseActivity activity;

    public ReimburseCloseListener(ReimburseActivity reimburseActivity) {
        this.activity = reimburseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Tracking runs before finish, so the click is recorded before the screen starts closing.
        ClickTracker.track(view);
        this.activity.finish();
    }
}
