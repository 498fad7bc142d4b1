/*
 * Receives a Throwable, an untyped Bean<Object> result, or a Bean holding BindingInfo, each
 * through its own method.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.BindingInfo;
import com.melvitix.tools.bean.Bean;

public interface BindingCallback {
    void onError(Throwable error);

    void onResult(Bean<Object> data);

    void onBindingInfo(Bean<BindingInfo> info);
}
