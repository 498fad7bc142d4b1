/*
 * Switches automatic buying through an ActivityMessageDetailsBinding repository. The string given
 * to onTokenReceived goes to setAutoBuy unchanged; the answer reaches view.onDeleteSuccess and a
 * failure reaches view.onError.
 */
package com.app.core.ui.viewmodel;

import com.melvitix.tools.bean.Bean;

import app.api.ActivityMessageDetailsBinding;
import app.base.core.mvvm.BaseViewModel;
import app.comic.api.DeleteCallback;
import app.comic.api.TokenReceiver;
import app.ui.base.BaseRepository;
import app.base.core.mvvm.Requests;

/**
 * Settings' auto-buy switch: onTokenReceived("1"/"0") → POST my/auto_buy, answered to onDeleteSuccess.
 */
public final class OaidTimeLog extends BaseViewModel<DeleteCallback, ActivityMessageDetailsBinding> implements TokenReceiver {
    @Override
    public BaseRepository createState() {
        return new ActivityMessageDetailsBinding();
    }

    @Override
    public void onTokenReceived(String autoBuy) {
        // No value is checked here; anything other than the expected strings is sent to the
        // repository as it is.
        Requests.send(this, repository.setAutoBuy(autoBuy), e -> view.onError(e), bean -> view.onDeleteSuccess(bean));
    }
}
