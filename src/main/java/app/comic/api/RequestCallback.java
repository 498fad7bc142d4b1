/*
 * Callback reporting either a Throwable or an untyped Bean request result.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface RequestCallback {

    void onError(Throwable throwable);

    void onRequestSuccess(Bean<Object> request);
}
