/*
 * Single-method callback receiving three strings at once, returning nothing.
 */
package app.comic.api;

public interface TripleTextCallback {

    void onTripleText(String t1, String t2, String t3);
}
