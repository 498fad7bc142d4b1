/*
 * Callback for a single string change or an argument-free reset.
 */
package app.comic.api;

public interface ResetCallback2 {

    void onTextChanged(String token);

    void onReset();
}
