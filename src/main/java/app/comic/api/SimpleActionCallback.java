/*
 * Same shape as SimpleCallback: a Throwable on error, a Bean<Object> on success.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface SimpleActionCallback {
    void onError(Throwable t);

    void onSuccess(Bean<Object> result);
}
