/*
 * Callback receiving a Throwable, an untyped Bean result, or a Bean of BlindBoxBean.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

public interface BlindBoxCallback {

    void onBlindBoxAction(Bean<Object> action);

    void onError(Throwable throwable);

    void onBlindBoxLoaded(Bean<BlindBoxBean> boxBean);
}
