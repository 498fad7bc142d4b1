/*
 * Reports success with a token and data, or failure with a code and message.
 */
package app.comic.api;

public interface StringPairCallback {
    void onSaved(String token, String data);

    void onFailed(String code, String msg);
}
