package app.comic.details.callbacks;

import android.view.View;

import app.comic.core.mvvm.view.util.AccountNavigator;
import app.dialog.PresenterHolder;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.activity.WalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler taking the clicked View; it dispatches on view id and then always closes the host's
 * tourist dialog.
 */
public final class WalletClickHandler extends Lambda implements Function1 {
    public final WalletHost host;

    public WalletClickHandler(WalletHost host) {
        super(1);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Any argument that is not a View fails this cast, and a null fails the following check.
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        switch (it.getId()) {
            case R.id.rvProduct:
                // The current time in milliseconds is passed to the checkout request (order/desk), so
                // every click sends a different value.
                WalletActivity.getViewModel(this.host.activity).onPayUrlReceived(String.valueOf(System.currentTimeMillis()));
                break;
            case R.id.tvHistory:
                AccountNavigator.INSTANCE.openLogin(this.host.activity);
                break;
        }
        // Runs for every id, including ones not matched above; a null holder simply skips the
        // dismiss.
        PresenterHolder holder = this.host.activity.presenterHolder;
        if (holder != null) {
            holder.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
