/*
 * Asks for one page of a type and category by page number.
 */
package app.comic.api;

public interface PagedCallback {
    void onPagedLoad(String type, int categoryId, int currentPage);
}
