/*
 * Exposes coupon lookup and coupon receiving over a Retrofit proxy of UserTaskApi, made from the
 * shared client in the constructor, and returns each Observable unsubscribed.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.CouponInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import app.comic.api.CouponApi;
import kotlin.jvm.internal.Intrinsics;

public final class MyCouponService extends BaseRepository implements CouponApi {

    public final UserTaskApi api;

    public MyCouponService() {
        Object created = BaseApplication.getRetrofit().create(UserTaskApi.class);
        Intrinsics.checkNotNullExpressionValue(created, "BaseApplication.getRetro\u2026te(ApiUrl.My::class.java)");
        api = (UserTaskApi) created;
    }

    @Override
    public Observable<Bean<CouponInfo>> getCoupon(int bookId) {
        return this.api.getMyCoupons(bookId);
    }

    /**
     * couponId is forwarded to getUserCoupons as its only argument, and the response type is the
     * same CouponInfo wrapper that getCoupon returns.
     */
    @Override
    public Observable<Bean<CouponInfo>> receiveCoupon(int couponId) {
        return this.api.getUserCoupons(couponId);
    }
}
