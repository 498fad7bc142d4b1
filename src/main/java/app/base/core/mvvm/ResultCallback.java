/*
 * ResultObserver forwards every value to onSuccess and a failure to onError.
 */
package app.base.core.mvvm;

/**
 * Result of one request, on the main thread.
 */
public interface ResultCallback<T> {
    void onSuccess(T t);

    void onError(Throwable e);
}
