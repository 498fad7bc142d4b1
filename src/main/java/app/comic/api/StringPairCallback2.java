/*
 * Four handlers: three take two strings each, and one takes a string with an int.
 */
package app.comic.api;

public interface StringPairCallback2 {

    void onPairSaved(String first, String second);

    void onPairRemoved(String first, String second);

    void onPairIndexed(String first, int second);

    void onPairUpdated(String first, String second);
}
