/*
 * Dismisses the activity's login popup when the dialog this is registered on is cancelled. Nothing
 * happens if the popup field is null at that moment.
 */
package app.comic.details.callbacks;

import android.content.DialogInterface;

import app.imagepicker.DialogHelper;

import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;

public final class ComicDetailsCancelListener implements DialogInterface.OnCancelListener {
    public final ComicDetailsActivity activity;

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogHelper dialogHelper = this.activity.loginPopup;
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }

    public ComicDetailsCancelListener(ComicDetailsActivity activity) {
        this.activity = activity;
    }
}
