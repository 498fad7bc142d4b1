/*
 * Single-method callback receiving one URL string, with no return value.
 */
package app.comic.api;

public interface UrlCallback {

    void onUrlReceived(String url);
}
