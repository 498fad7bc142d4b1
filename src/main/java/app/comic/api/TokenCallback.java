/*
 * Callback receiving a Bean of String, or an argument-free empty signal.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface TokenCallback {

    void onStringLoaded(Bean<String> string);

    void onEmpty();
}
