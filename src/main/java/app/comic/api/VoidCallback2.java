/*
 * Error handler plus two handlers, each taking an untyped Bean of Object.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface VoidCallback2 {

    void onError(Throwable throwable);

    void onVoidSuccess(Bean<Object> result);

    void onVoidResult(Bean<Object> result);
}
