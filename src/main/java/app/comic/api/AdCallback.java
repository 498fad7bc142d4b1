/*
 * Reports an ad request as either a Throwable or a Bean holding a list of AD.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface AdCallback {
    void onError(Throwable t);

    void onAds(Bean<List<AD>> ads);
}
