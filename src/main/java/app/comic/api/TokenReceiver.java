/*
 * Single-method callback receiving one token string, with no return value.
 */
package app.comic.api;

public interface TokenReceiver {

    void onTokenReceived(String token);
}
