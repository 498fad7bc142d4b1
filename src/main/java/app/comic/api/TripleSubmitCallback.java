/*
 * Single-method callback receiving three strings in one call.
 */
package app.comic.api;

public interface TripleSubmitCallback {

    void onTripleSubmitted(String parsedA, String parsedB, String parsedC);
}
