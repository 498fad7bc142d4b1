/*
 * Hands one message string to the implementer through onShow.
 */
package app.comic.api;

public interface ErrorMessageCallback {
    void onShow(String message);
}
