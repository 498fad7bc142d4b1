/*
 * Runs the request on the IO scheduler and delivers the result on the main thread. The result
 * passes through ResultObserver and ResultCallback before it reaches the caller's DataCallback.
 */
package app.net;

import android.app.Activity;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import app.api.Log2;
import app.base.core.mvvm.ResultCallback;
import app.base.core.mvvm.ResultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the signed-in user's info afresh (my/ref_user) for a screen; the answer comes on the main
 * thread while the screen is open. A failed request gives no answer.
 */
public final class UserService {

    public void fetchUserInfo(Activity activity, DataCallback<Bean<UserInfo>> callback) {
        new Log2().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<>(new ResultCallback<Bean<UserInfo>>() {
                    @Override
                    public void onSuccess(Bean<UserInfo> bean) {
                        // A finishing screen is skipped, so the callback never runs for a closing
                        // activity. The activity stays referenced until the request ends.
                        if (!activity.isFinishing()) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
}
