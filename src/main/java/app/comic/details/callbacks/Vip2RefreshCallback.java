/*
 * Refresh listener for the VIP screen that clears the activity's view model on each refresh,
 * fetching it through Vip2Activity.getViewModel on every call.
 */
package app.comic.details.callbacks;

import com.quadevik.comic.mvvm.view.activity.Vip2Activity;

import app.comic.core.mvvm.view.widget.dialog.RefreshCallbacks;

public final class Vip2RefreshCallback implements RefreshCallbacks.Listener {
    public final Vip2Activity activity;

    public Vip2RefreshCallback(Vip2Activity vip2Activity) {
        this.activity = vip2Activity;
    }

    @Override
    public void onRefresh() {
        Vip2Activity.getViewModel(this.activity).onClear();
    }
}
