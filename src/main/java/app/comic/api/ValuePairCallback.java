/*
 * Delivers a value string together with an extra string.
 */
package app.comic.api;

public interface ValuePairCallback {
    void onValuePair(String value, String extra);
}
