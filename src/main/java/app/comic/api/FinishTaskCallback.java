/*
 * Receives the FinishTaskBean result of finishing a task, or a Throwable on error.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.FinishTaskBean;
import com.melvitix.tools.bean.Bean;

public interface FinishTaskCallback {
    void onError(Throwable t);

    void onTaskFinished(Bean<FinishTaskBean> task);
}
