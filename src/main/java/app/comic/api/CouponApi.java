/*
 * Two coupon calls keyed by an int id, both emitting a CouponInfo Bean: one reads a coupon, the
 * other receives it.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.CouponInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/** 优惠券接口 */
public interface CouponApi {
    Observable<Bean<CouponInfo>> getCoupon(int id);
    Observable<Bean<CouponInfo>> receiveCoupon(int id);
}
