/*
 * A click listener bound to one refund activity. Each click is first reported to ClickTracker and
 * then dismisses the history dialog if the activity currently has one.
 */
package app.comic.main.mvvm.view.listener;

import android.view.View;

import com.quadevik.comic.mvvm.view.activity.ReimburseActivity;

import app.track.core.click.ClickTracker;

/**
 * Closes the refund form's reading-history dialog.
 */
public final class HistoryCloseListener implements View.OnClickListener {
    public final ReimburseActivity activity;

    public HistoryCloseListener(ReimburseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(view);
        // When the getter gives null, the click is only tracked and nothing else happens.
        if (activity.getHistoryDialog() != null) {
            activity.getHistoryDialog().dismiss();
        }
    }
}
