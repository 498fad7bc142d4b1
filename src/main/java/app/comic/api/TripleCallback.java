/*
 * Delivers three string values at once through onResult.
 */
package app.comic.api;

public interface TripleCallback {
    void onResult(String value1, String value2, String value3);
}
