/*
 * Reports a scroll position with its offset, a tip text, and the selected page out of a total.
 */
package app.comic.api;

public interface PageEventCallback {
    void onPageScroll(int position, int offset);

    void onTip(String tip);

    void onPageSelected(int current, int total);
}
