/*
 * One no-argument method asking the implementer to refresh.
 */
package app.comic.api;

public interface RefreshCallback {
    void onRefresh();
}
