/*
 * Reports a chosen label, or that the selection was cleared.
 */
package app.comic.api;

public interface SelectCallback {
    void onSelect(String label);

    void onClear();
}
