/*
 * Delivers a title and a content string through separate methods.
 */
package app.comic.api;

public interface TextCallback {
    void onTitle(String title);

    void onContent(String content);
}
