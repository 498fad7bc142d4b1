package app.viewmodel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

import app.base.core.mvvm.ResultCallback;
import app.base.core.mvvm.ResultObserver;
import app.model.ErrorEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request of the account screens' view models as the others do: on the io scheduler with
 * the result on the main thread; offline, onError and ErrorEvent 99 instead of a request.
 */
public final class AccountRequests {
    private AccountRequests() {
    }

    public static <T> void run(Context context, Observable<T> observable, ResultCallback<T> callback) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new ResultObserver<>(callback));
        } else {
            callback.onError(new Throwable());
            EventBus.getDefault().post(new ErrorEvent<>(99, null));
        }
    }
}
