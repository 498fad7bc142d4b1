/*
 * Two no-argument methods marking a start and a stop.
 */
package app.comic.api;

public interface VoidCallback {
    void onStart();

    void onStop();
}
