/*
 * Runs an RxJava request after a connectivity check made through the context: subscribed on the io
 * scheduler, observed on the main thread, its value or error handed through a ResultObserver to
 * the callback. The model overload takes the context from the view model and drops answers once
 * the view is gone.
 */
package app.base.core.mvvm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

import app.model.ErrorEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends a view model's request when the network is there (the reply comes on the main thread); offline the
 * callback fails at once and ErrorEvent 99 is posted.
 */
public final class Requests {
    private Requests() {
    }

    public static <T> void send(Context context, Observable<T> call, ResultCallback<T> callback) {
        // A null context, as from the view model of a detached fragment, leaves manager and
        // networkInfo null, so the request is treated as offline even when a network exists.
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver<>(callback));
        } else {
            // Offline, the error arrives synchronously on the caller's thread before send returns,
            // carries no message, and the request Observable is never subscribed.
            callback.onError(new Throwable());
            EventBus.getDefault().post(new ErrorEvent<>(99, null));
        }
    }

    /** Sends call for model as above: while the model has its view, the answer goes to onResult, a failure to onError. */
    public static <T> void send(BaseViewModel<?, ?> model, Observable<T> call, Deliver<Throwable> onError, Deliver<T> onResult) {
        send(model.currentContext(), call, new ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                // view is read when the answer arrives, not when the request is sent, so a view
                // cleared in between drops the answer; onError below behaves the same.
                if (model.view != null) {
                    onResult.deliver(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (model.view != null) {
                    onError.deliver(e);
                }
            }
        });
    }

    /** What a request's answer or failure is handed to. */
    public interface Deliver<T> {
        void deliver(T value);
    }
}
