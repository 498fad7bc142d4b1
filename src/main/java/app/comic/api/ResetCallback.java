/*
 * Passes a data string with a tracker string, and separately signals completion through
 * onComplete.
 */
package app.comic.api;

public interface ResetCallback {
    void onResult(String data, String tracker);

    void onComplete();
}
