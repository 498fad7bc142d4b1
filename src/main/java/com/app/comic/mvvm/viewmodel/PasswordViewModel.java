/*
 * Sets the privacy mode through the Log2 repository. status and password go to setPrivacyMode as
 * given; the answer reaches view.onCount and a failure reaches view.onError.
 */
package com.app.comic.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import app.api.Log2;
import app.base.core.mvvm.BaseViewModel;
import app.comic.api.IntStringCallback;
import app.comic.api.IntegerCallback;
import app.ui.base.BaseRepository;
import app.base.core.mvvm.Requests;

/**
 * Privacy password: onResult(status, password) → my/privacy_mode_set, answered to onCount.
 */
public final class PasswordViewModel extends BaseViewModel<IntegerCallback, Log2> implements IntStringCallback {
    @Override
    public BaseRepository createState() {
        return new Log2();
    }

    @Override
    public void onResult(int status, String password) {
        // The password is passed on as received, with no length or empty check here.
        Requests.send(this, repository.setPrivacyMode(status, password), e -> view.onError(e),
                bean -> view.onCount(bean));
    }
}
