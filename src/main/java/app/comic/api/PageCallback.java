/*
 * Callback receiving either a Throwable or a Bean wrapping a Page.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

public interface PageCallback {

    void onError(Throwable throwable);

    void onPageLoaded(Bean<Page> page);
}
