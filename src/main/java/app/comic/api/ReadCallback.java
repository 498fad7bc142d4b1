/*
 * Callback delivering a Throwable, a Bean of String, or a Bean of Page.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

public interface ReadCallback {

    void onError(Throwable throwable);

    void onUrlLoaded(Bean<String> urlBean);

    void onPageResult(Bean<Page> pageBean);
}
