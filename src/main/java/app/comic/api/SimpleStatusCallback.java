/*
 * Callback for a single string change or an argument-free completion.
 */
package app.comic.api;

public interface SimpleStatusCallback {

    void onNameChanged(String string);

    void onDone();
}
