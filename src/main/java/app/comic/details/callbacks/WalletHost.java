/*
 * An immutable reference to one wallet activity, set once in the constructor.
 */
package app.comic.details.callbacks;

import com.quadevik.comic.mvvm.view.activity.WalletActivity;

/**
 * The wallet screen a WalletClickHandler acts for.
 */
public final class WalletHost {
    public final WalletActivity activity;

    public WalletHost(WalletActivity activity) {
        this.activity = activity;
    }
}
