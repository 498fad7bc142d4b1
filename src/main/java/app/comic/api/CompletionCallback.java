/*
 * A single no-argument method, onDone, signals that work has completed.
 */
package app.comic.api;

public interface CompletionCallback {
    void onDone();
}
