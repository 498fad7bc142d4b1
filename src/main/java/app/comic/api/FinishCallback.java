/*
 * Single-method callback signalling completion, carrying no arguments or result value.
 */
package app.comic.api;

public interface FinishCallback {

    void onFinished();
}
