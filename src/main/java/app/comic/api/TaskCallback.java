/*
 * Callback delivering a Throwable, a Bean of Integer, or a Bean of Task.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.Task;
import com.melvitix.tools.bean.Bean;

public interface TaskCallback {

    void onError(Throwable throwable);

    void onCountLoaded(Bean<Integer> count);

    void onTaskLoaded(Bean<Task> task);
}
