/*
 * A single no-argument method, onDone, signals completion.
 */
package app.comic.api;

public interface DoneCallback {
    void onDone();
}
