/*
 * Error-or-result callback whose success handler takes an untyped Bean of Object.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface ObjectResultCallback {

    void onError(Throwable throwable);

    void onObjectResult(Bean<Object> resultObj);
}
