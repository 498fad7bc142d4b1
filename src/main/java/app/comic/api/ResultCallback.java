/*
 * Receives an untyped Bean<Object> on success, or a Throwable on error.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface ResultCallback {
    void onSuccess(Bean<Object> result);

    void onError(Throwable t);
}
