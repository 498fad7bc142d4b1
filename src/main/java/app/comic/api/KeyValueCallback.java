/*
 * Hands a saved key and its string value to onSaved.
 */
package app.comic.api;

public interface KeyValueCallback {
    void onSaved(String key, String value);
}
