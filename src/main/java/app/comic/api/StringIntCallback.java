/*
 * Single-method callback receiving one string and one int together.
 */
package app.comic.api;

public interface StringIntCallback {

    void onStringIntSet(String text, int number);
}
