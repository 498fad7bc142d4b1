/*
 * Single-method receiver of one text string, returning nothing.
 */
package app.comic.api;

public interface TextReceiver {

    void onTextReceived(String text);
}
