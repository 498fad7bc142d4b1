/*
 * Reports an untyped Bean<Object> on success or a Throwable on error.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface SimpleCallback {
    void onError(Throwable t);

    void onSuccess(Bean<Object> result);
}
