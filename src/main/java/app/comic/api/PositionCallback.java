/*
 * Reports a position together with the total it is counted against.
 */
package app.comic.api;

public interface PositionCallback {
    void onPositionChange(int position, int total);
}
