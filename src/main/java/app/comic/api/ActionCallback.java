/*
 * Callback pairing a success handler that takes a Bean of Object with an error handler.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface ActionCallback {

    void onActionSuccess(Bean<Object> result);

    void onError(Throwable throwable);
}
