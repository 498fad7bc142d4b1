/*
 * Has one method per PayApi result type, a pay item list, an order string, a pay URL string and a
 * PayResult, each in a Bean, plus a Throwable on error.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface PayCallback {
    void onError(Throwable t);

    void onPayItems(Bean<List<PayItem>> items);

    void onOrderCreated(Bean<String> order);

    void onPayUrl(Bean<String> url);

    void onPayResult(Bean<PayResult> result);
}
