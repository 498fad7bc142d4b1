/*
 * Refresh listener for the special event screen that clears the activity's user refresh view model
 * on each refresh.
 */
package app.comic.details.callbacks;

import com.quadevik.comic.mvvm.view.activity.SpecialEventActivity;

import app.comic.core.mvvm.view.widget.dialog.RefreshCallbacks;
import app.comic.api.SelectCallback;
import kotlin.jvm.internal.Intrinsics;

public final class UserRefreshCallback implements RefreshCallbacks.Listener {
    public final SpecialEventActivity activity;

    public UserRefreshCallback(SpecialEventActivity specialEventActivity) {
        this.activity = specialEventActivity;
    }

    @Override
    public void onRefresh() {
        SelectCallback selectCallback = this.activity.userRefreshViewModel;
        if (selectCallback != null) {
            selectCallback.onClear();
        } else {
            // Reached when the view model has not been assigned yet, so a refresh before setup
            // throws instead of being ignored.
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            throw null;
        }
    }
}
