/*
 * Single-method callback that receives one message string and returns nothing.
 */
package app.comic.api;

public interface MessageCallback {

    void onMessage(String message);
}
