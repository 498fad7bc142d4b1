/*
 * A single-method interface, so Java 8 code can pass a lambda for it.
 */
package app.data.result;

/**
 * Receives a DialogWrapper result.
 */
public interface ResultCallback {
    void onResult(DialogWrapper result);
}
