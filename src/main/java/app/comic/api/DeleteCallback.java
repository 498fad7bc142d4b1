/*
 * Callback receiving either a Throwable or an untyped Bean response.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface DeleteCallback {

    void onError(Throwable throwable);

    void onDeleteSuccess(Bean<Object> response);
}
