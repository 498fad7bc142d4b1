package app.api;

import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import u1fab.u1d29.u1c0c;
import u1fab.u1d29.u1d11;
import u1fab.u1d29.u1d64;

/**
 * Order status takes no fields, so the server must identify the order by itself.
 */
public interface PayApi {

 @u1d64
 @u1c0c("order/pay")
 Observable<Bean<String>> payOrder(@u1d11("comic_id") String comicId, @u1d11("pay_type") int payType,
                                   @u1d11("id") String id);

 @u1c0c("pay/orderStatus")
 Observable<Bean<PayResult>> getOrderStatus();

 @u1d64
 @u1c0c("pay/list")
 Observable<Bean<List<PayItem>>> getPayList(@u1d11("type") int type);

 @u1d64
 @u1c0c("order/desk")
 Observable<Bean<String>> getOrderDesk(@u1d11("str") String str);
}
