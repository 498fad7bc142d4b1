/*
 * Callback receiving either a Throwable or an untyped Bean of Object.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface ObjectCallback {

    void onError(Throwable throwable);

    void onObjectSuccess(Bean<Object> data);
}
