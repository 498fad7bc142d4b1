/*
 * Click handler that records the click, opens the login screen for the details activity through
 * the account navigator, and then dismisses the activity's login popup if there is one.
 */
package app.comic.details.callbacks;

import android.view.View;

import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;

import app.track.core.click.ClickTracker;
import app.imagepicker.DialogHelper;
import app.comic.core.mvvm.view.util.AccountNavigator;

public final class ComicDetailsFavoriteListener implements View.OnClickListener {
    public final ComicDetailsActivity activity;

    public ComicDetailsFavoriteListener(ComicDetailsActivity comicDetailsActivity) {
        this.activity = comicDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        AccountNavigator.INSTANCE.openLogin(this.activity);
        // The popup can be null when it was never created, so the dismiss is guarded.
        DialogHelper dialogHelper = this.activity.loginPopup;
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }
}
