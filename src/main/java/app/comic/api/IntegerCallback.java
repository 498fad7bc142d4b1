/*
 * Receives an Integer count wrapped in a Bean, or a Throwable on error.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface IntegerCallback {
    void onError(Throwable t);

    void onCount(Bean<Integer> count);
}
