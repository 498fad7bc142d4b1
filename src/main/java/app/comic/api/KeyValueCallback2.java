/*
 * Callback for a key alone, or for a key paired with a string value.
 */
package app.comic.api;

public interface KeyValueCallback2 {

    void onKeyChanged(String key);

    void onKeyValueChanged(String key, String value);
}
