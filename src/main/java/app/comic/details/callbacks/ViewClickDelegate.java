/*
 * Click handler that records the click and then dismisses the dialog helper it was built with;
 * that helper must not be null.
 */
package app.comic.details.callbacks;

import android.view.View;

import app.track.core.click.ClickTracker;
import app.imagepicker.DialogHelper;

public final class ViewClickDelegate implements View.OnClickListener {
    public final DialogHelper target;

    public ViewClickDelegate(DialogHelper dialogHelper) {
        this.target = dialogHelper;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        this.target.dismiss();
    }
}
