package com.app.comic.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.SafeInfo;

import app.api.Log2;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.ResultCallback;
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
        Requests.send(currentContext(), repository.getSafeInfo(), new Callback<SafeInfo>() {
            @Override
            public void onSuccess(Bean<SafeInfo> bean) {
                if (view != null) {
                    view.onSafeInfoLoaded(bean);
                }
            }
        });
    }

    @Override
    public void onCredentialsSet(String weixinId, String qqId) {
        Requests.send(currentContext(), repository.changePassword(weixinId, qqId), new Callback<Object>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                if (view != null) {
                    view.onSafeInfoSaved(bean);
                }
            }
        });
    }

    @Override
    public void onAccountRemoved(String type) {
        Requests.send(currentContext(), repository.deleteAccount(type), new Callback<Object>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                if (view != null) {
                    view.onSafeInfoUpdated(bean);
                }
            }
        });
    }

    private abstract class Callback<T> implements ResultCallback<Bean<T>> {
        @Override
        public void onError(Throwable e) {
            if (view != null) {
                view.onError(e);
            }
        }
    }
}
