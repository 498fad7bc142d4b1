/*
 * Declares two blind-box calls, each returning an RxJava Observable of a Bean: one reads a box by
 * int id, the other draws from it.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/** 盲盒相关接口 */
public interface BlindBoxApi {
    Observable<Bean<BlindBoxBean>> getBlindBox(int id);
    /**
     * totalCount and totalAmount are strings while count is an int, and the response has no typed
     * payload.
     */
    Observable<Bean<Object>> drawBlindBox(
            int id,
            String totalCount,
            String totalAmount,
            String outTradeNo,
            int count
    );
}
