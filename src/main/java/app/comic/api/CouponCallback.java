/*
 * Both onCouponList and onCouponUsed receive one CouponInfo Bean; errors arrive as a Throwable.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.CouponInfo;
import com.melvitix.tools.bean.Bean;

public interface CouponCallback {
    void onError(Throwable t);

    void onCouponList(Bean<CouponInfo> list);

    void onCouponUsed(Bean<CouponInfo> used);
}
