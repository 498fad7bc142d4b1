/*
 * Receives a VipUseBean in a Bean, an untyped Bean<Object> on success, or a Throwable on error.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

public interface VipUseCallback {
    void onSuccess(Bean<Object> result);

    void onError(Throwable t);

    void onVipUse(Bean<VipUseBean> vipInfo);
}
