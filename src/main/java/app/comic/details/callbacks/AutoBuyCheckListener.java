/*
 * Forwards a compound button's checked state to the settings screen's auto-buy view model after
 * recording the click for tracking. A checked button sends the string "1" and an unchecked one
 * sends "0". Nothing is sent while the screen has no user info.
 */
package app.comic.details.callbacks;

import android.widget.CompoundButton;

import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.view.activity.SetUpActivity;

import app.comic.api.TokenReceiver;

import kotlin.jvm.internal.Intrinsics;

import app.track.core.click.ClickTracker;

public final class AutoBuyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SetUpActivity activity;

    public AutoBuyCheckListener(SetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ClickTracker.track(compoundButton);
        SetUpActivity setUpActivity = this.activity;
        UserInfo userInfo = setUpActivity.userInfo;
        // When user info is null the toggle is ignored, and the button keeps its new checked state
        // because nothing here reverts it.
        if (userInfo != null) {
            TokenReceiver tokenReceiver = setUpActivity.autoBuyViewModel;
            if (tokenReceiver == null) {
                // This Kotlin intrinsic always throws, so the null assignment after it is never
                // reached and the view model must be set before any toggle.
                Intrinsics.throwUninitializedPropertyAccessException("autoBuyViewModel");
                tokenReceiver = null;
            }
            tokenReceiver.onTokenReceived(isChecked ? "1" : "0");
        }
    }
}
