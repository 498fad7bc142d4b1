/*
 * Logs the user out through an ActivityMessageDetailsBinding repository. The logout answer reaches
 * view.onOperationSuccess and a failure reaches view.onError.
 */
package com.app.core.ui.viewmodel;

import com.melvitix.tools.bean.Bean;

import app.api.ActivityMessageDetailsBinding;
import app.base.core.mvvm.BaseViewModel;
import app.comic.api.FinishCallback;
import app.comic.api.OperationCallback;
import app.ui.base.BaseRepository;
import app.base.core.mvvm.Requests;

/**
 * Settings' logout: onFinished → POST logout, answered to onOperationSuccess.
 */
public final class HomeFacade extends BaseViewModel<OperationCallback, ActivityMessageDetailsBinding> implements FinishCallback {
    @Override
    public BaseRepository createState() {
        return new ActivityMessageDetailsBinding();
    }

    @Override
    public void onFinished() {
        // onFinished takes no arguments, so the logout request carries nothing from the caller.
        Requests.send(this, repository.logout(), e -> view.onError(e), bean -> view.onOperationSuccess(bean));
    }
}
