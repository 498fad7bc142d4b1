/*
 * Receives text together with an index and an extra string, or text alone.
 */
package app.comic.api;

public interface IndexedTextCallback {

    void onTextIndexed(String text, int index, String extra);

    void onTextSelected(String text);
}
