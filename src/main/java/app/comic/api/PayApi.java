/*
 * Payment calls as RxJava Observables: list pay items by type, create an order from an item, pay
 * type and coupon, fetch a pay URL for an order id, and query the result.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

/** 支付接口 */
public interface PayApi {
    Observable<Bean<List<PayItem>>> getPayItems(int type);
    Observable<Bean<String>> createOrder(
            String itemId,
            int payType,
            String couponId
    );
    Observable<Bean<String>> getPayUrl(String orderId);
    /**
     * Takes no order id, unlike getPayUrl.
     */
    Observable<Bean<PayResult>> queryPayResult();
}
