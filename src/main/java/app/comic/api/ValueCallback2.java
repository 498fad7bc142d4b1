/*
 * Four result methods: one text, an int index, one string, and a pair of strings.
 */
package app.comic.api;

public interface ValueCallback2 {
    void onTextResult(String text);

    void onIndexChanged(int index);

    void onStringResult(String result);

    void onPairResult(String value1, String value2);
}
