/*
 * Pair of argument-free start and stop notifications with no return value.
 */
package app.comic.api;

public interface LifecycleCallback {

    void onStart();

    void onStop();
}
