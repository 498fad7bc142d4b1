/*
 * Adapts the RxJava Observer protocol to ResultCallback: each onNext becomes an onSuccess, so an
 * Observable emitting several values calls onSuccess several times, while completion and the
 * subscription handle are ignored.
 */
package app.base.core.mvvm;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's value or error on to its ResultCallback.
 */
public final class ResultObserver<T> implements Observer<T> {
    private final ResultCallback<T> callback;

    public ResultObserver(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
