/*
 * Declares Retrofit endpoints for paying an order, polling order status, listing pay items by type
 * and fetching an order desk string.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

public interface PayApi {

 @FormUrlEncoded
 @POST("order/pay")
 Observable<Bean<String>> payOrder(@Field("comic_id") String comicId, @Field("pay_type") int payType,
                                   @Field("id") String id);

 @POST("pay/orderStatus")
 Observable<Bean<PayResult>> getOrderStatus();

 @FormUrlEncoded
 @POST("pay/list")
 Observable<Bean<List<PayItem>>> getPayList(@Field("type") int type);

 @FormUrlEncoded
 @POST("order/desk")
 Observable<Bean<String>> getOrderDesk(@Field("str") String str);
}
