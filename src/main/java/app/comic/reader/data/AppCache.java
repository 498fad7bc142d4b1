/*
 * A static map that lives as long as the process; a key never set reads as null from get, not
 * false.
 */
package app.comic.reader.data;

import java.util.HashMap;
import java.util.Map;

/**
 * State kept while the app runs: which interstitial places have already shown their ad (key → true).
 */
public final class AppCache {
    public static final Map<String, Boolean> adShown = new HashMap<>();

    private AppCache() {
    }
}
