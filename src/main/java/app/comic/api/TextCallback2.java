/*
 * Single-method callback receiving one string, with no return value.
 */
package app.comic.api;

public interface TextCallback2 {

    void onText(String text);
}
