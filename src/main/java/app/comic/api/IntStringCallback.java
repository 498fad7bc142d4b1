/*
 * Delivers an int count together with isLike carried as a String, not a boolean.
 */
package app.comic.api;

public interface IntStringCallback {
    void onResult(int count, String isLike);
}
