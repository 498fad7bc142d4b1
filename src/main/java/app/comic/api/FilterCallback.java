/*
 * Passes a full filter selection as six ints, page and size included, or asks for a refresh.
 */
package app.comic.api;

public interface FilterCallback {
    void onFilterLoaded(int type, int categoryId, int status, int sort, int page, int size);

    void onRefresh();
}
