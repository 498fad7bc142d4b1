/*
 * Both methods pair a primitive int with a reply count boxed as Integer, so that count may be
 * null.
 */
package app.comic.api;

public interface IntPairCallback {
    void onCountChanged(int liked, Integer replyCount);

    void onStatusChanged(int status, Integer replyCount);
}
