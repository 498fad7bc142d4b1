/*
 * Handles a button on a DialogHelper panel shown from a WelfareFragment: type 0 passes the string
 * "0" to the fragment's sign-in presenter through onNameChanged, and type 1 calls
 * WelfareFragment.Companion.showRewardAd for the fragment.
 */
package unnamed;

import android.view.View;

import app.imagepicker.DialogHelper;
import app.comic.api.SimpleStatusCallback;
import app.bookshelf.ui.WelfareFragment;
import app.track.core.click.ClickTracker;

// Dismisses the panel, then notifies the controller depending on the variant.
public final class PanelClickListener implements View.OnClickListener {
    public final int type;
    public final Object panel;
    public final Object controller;
    public final Object extra;

    public PanelClickListener(int type, Object panel, Object controller, Object extra) {
        this.type = type;
        this.panel = panel;
        this.controller = controller;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Each branch tracks the click and dismisses the panel before any follow-up, so
                // the panel closes even when the presenter turns out to be null.
                ClickTracker.track(view);
                ((DialogHelper) this.panel).dismiss();
                SimpleStatusCallback callback = ((WelfareFragment) this.controller).getSignInPresenter();
                // getSignInPresenter may return null, in which case type 0 only closes the panel.
                if (callback != null) {
                    callback.onNameChanged("0");
                }
                break;
            }
            case 1:
                ClickTracker.track(view);
                ((DialogHelper) this.panel).dismiss();
                // Variant 1 skips the callback and opens the sign-in's reward ad (scene 2, no task).
                WelfareFragment.Companion.showRewardAd((WelfareFragment) this.controller, "", 2);
                break;
            default:
                // Any other type throws a NullPointerException via throw null.
                throw null;
        }
    }
}
