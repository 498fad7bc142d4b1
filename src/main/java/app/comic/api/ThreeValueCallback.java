/*
 * Callback taking either three strings, or a string key with three ints.
 */
package app.comic.api;

public interface ThreeValueCallback {

    void onTriple(String first, String second, String third);

    void onRange(String prefKey, int defaultVal, int minVal, int counterThreshold);
}
