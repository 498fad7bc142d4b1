/*
 * Implements the app's payment contract by forwarding each call to a Retrofit proxy of PayApi,
 * built in the constructor from the shared client. No state is kept between calls, and each
 * Observable is returned unsubscribed.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PayService extends BaseRepository implements app.comic.api.PayApi {

 public final PayApi api;

 public PayService() {
  Object created = BaseApplication.getRetrofit().create(PayApi.class);
  Intrinsics.checkNotNullExpressionValue(created, "BaseApplication.getRetro\u2026).create(Pay::class.java)");
  api = (PayApi) created;
 }

 /**
  * Arguments map by position to form fields: createOrder("12", 2, "9") posts comic_id=12,
  * pay_type=2 and id=9. Only commodityId is null-checked.
  */
 @Override
 public Observable<Bean<String>> createOrder(String id, int index, String commodityId) {
  Intrinsics.checkNotNullParameter(commodityId, "commodityId");
  return api.payOrder(id, index, commodityId);
 }

 @Override
 public Observable<Bean<PayResult>> queryPayResult() {
  return api.getOrderStatus();
 }

 @Override
 public Observable<Bean<List<PayItem>>> getPayItems(int index) {
  return api.getPayList(index);
 }

 @Override
 public Observable<Bean<String>> getPayUrl(String str) {
  Intrinsics.checkNotNullParameter(str, "str");
  return api.getOrderDesk(str);
 }
}
