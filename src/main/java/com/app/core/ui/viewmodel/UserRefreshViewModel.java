/*
 * Refreshes the signed-in user through the Log2 repository. On a usable answer it updates the
 * app-wide user held in AppConfig before telling the view. It uses the Requests.send overload that
 * takes the current context and a callback object, and both outcomes check that a view is attached
 * before calling it.
 */
package com.app.core.ui.viewmodel;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import app.api.Log2;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.ResultCallback;
import app.comic.api.SelectCallback;
import app.comic.api.UserUpdateCallback;
import app.comic.core.config.AppConfig;
import app.ui.base.BaseRepository;
import app.base.core.mvvm.Requests;

/**
 * Refreshes the signed-in user (onClear → my/ref_user): a 200 answer with a user replaces
 * AppConfig.userInfo and is published on userLiveData, which the screens follow.
 */
public final class UserRefreshViewModel extends BaseViewModel<UserUpdateCallback, Log2> implements SelectCallback {
    @Override
    public BaseRepository createState() {
        return new Log2();
    }

    @Override
    public void onSelect(String label) {
    }

    @Override
    public void onClear() {
        Requests.send(currentContext(), repository.getUserInfo(), new ResultCallback<Bean<UserInfo>>() {
            @Override
            public void onSuccess(Bean<UserInfo> bean) {
                // Only a 200 code with non-null data changes the stored user; any other answer
                // still reaches the view below. userInfo is set before userLiveData, so observers
                // that read AppConfig.userInfo see the new user.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    AppConfig.userInfo = bean.getData();
                    AppConfig.userLiveData.setValue(bean);
                }
                if (view != null) {
                    view.onUserInfo(bean);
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
