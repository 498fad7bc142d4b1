/*
 * Callback with two handlers, each receiving a single int value.
 */
package app.comic.api;

public interface IntCallback {

    void onIndexSelected(int index);

    void onPositionChanged(int pos);
}
