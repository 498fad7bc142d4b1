/*
 * Callback delivering a Throwable, a Bean of SafeInfo, or either of two untyped Bean responses.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.SafeInfo;
import com.melvitix.tools.bean.Bean;

public interface SafeInfoCallback {

    void onError(Throwable throwable);

    void onSafeInfoLoaded(Bean<SafeInfo> safeInfo);

    void onSafeInfoSaved(Bean<Object> response);

    void onSafeInfoUpdated(Bean<Object> response);
}
