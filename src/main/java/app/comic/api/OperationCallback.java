/*
 * Callback reporting either a Throwable or an untyped Bean operation result.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface OperationCallback {

    void onError(Throwable throwable);

    void onOperationSuccess(Bean<Object> operation);
}
