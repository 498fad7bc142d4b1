/*
 * The interface has a single method, so callers can pass a lambda.
 */
package app.net;

/**
 * Receives one answer of a request.
 */
public interface DataCallback<T> {
    void onSuccess(T data);
}
