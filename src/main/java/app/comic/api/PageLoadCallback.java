/*
 * Requests a page load by type, filter and page number, or selects by a string index.
 */
package app.comic.api;

public interface PageLoadCallback {
    void onPageLoad(String pageType, int filter, int currentPage);

    void onPageSelect(String index);
}
