/*
 * Receives a Config Bean through onConfig, or a Throwable through onError.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

public interface ConfigCallback {
    void onError(Throwable t);

    void onConfig(Bean<Config> config);
}
