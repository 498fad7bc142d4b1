/*
 * Callback receiving either two ints together or one text string.
 */
package app.comic.api;

public interface SizeLabelCallback {

    void onSizeChanged(int first, int second);

    void onLabelChanged(String text);
}
