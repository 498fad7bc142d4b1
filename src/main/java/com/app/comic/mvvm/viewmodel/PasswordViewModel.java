package com.app.comic.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import app.api.Log2;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.ResultCallback;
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
        Requests.send(currentContext(), repository.checkPassword(status, password), new ResultCallback<Bean<Integer>>() {
            @Override
            public void onSuccess(Bean<Integer> bean) {
                if (view != null) {
                    view.onCount(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onError(e);
                }
            }
        });
    }
}
