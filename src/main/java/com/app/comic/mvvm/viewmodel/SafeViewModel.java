/*
 * Runs three account security requests on the Log2 repository. Each is answered to its own view
 * method, and every failure goes to view.onError.
 */
package com.app.comic.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.SafeInfo;

import app.api.Log2;
import app.base.core.mvvm.BaseViewModel;
import app.comic.api.AccountActionCallback;
import app.comic.api.SafeInfoCallback;
import app.ui.base.BaseRepository;
import app.base.core.mvvm.Requests;

/**
 * Account security: onCleared → my/safe (onSafeInfoLoaded); onCredentialsSet(weixin, qq) →
 * my/bind_third_login (onSafeInfoSaved); onAccountRemoved(type) → my/unbind (onSafeInfoUpdated).
 */
public final class SafeViewModel extends BaseViewModel<SafeInfoCallback, Log2> implements AccountActionCallback {
    @Override
    public BaseRepository createState() {
        return new Log2();
    }

    @Override
    public void onCleared() {
        Requests.send(this, repository.getSafeInfo(), e -> view.onError(e), bean -> view.onSafeInfoLoaded(bean));
    }

    @Override
    public void onCredentialsSet(String weixinId, String qqId) {
        // Both third-party ids go to bindThirdLogin in this order, as given, in a single request.
        Requests.send(this, repository.bindThirdLogin(weixinId, qqId), e -> view.onError(e),
                bean -> view.onSafeInfoSaved(bean));
    }

    @Override
    public void onAccountRemoved(String type) {
        // type is passed to unbind as given. The answer arrives at onSafeInfoUpdated, a different
        // method from the one that receives the loaded info.
        Requests.send(this, repository.unbind(type), e -> view.onError(e), bean -> view.onSafeInfoUpdated(bean));
    }
}
