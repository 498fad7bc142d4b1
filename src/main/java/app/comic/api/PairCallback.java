/*
 * Single-method callback receiving two strings together in one call.
 */
package app.comic.api;

public interface PairCallback {

    void onPairChanged(String first, String second);
}
