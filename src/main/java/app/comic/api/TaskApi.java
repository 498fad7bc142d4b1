package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.FinishTaskBean;
import com.quadevik.comic.mvvm.model.bean.SignIn;
import com.quadevik.comic.mvvm.model.bean.Task;
import com.quadevik.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/** 任务相关接口 */
public interface TaskApi {
    /**
     * Returns the task data.
     */
    Observable<Bean<Task>> getTask();
    /**
     * Finishing a task returns a FinishTaskBean, while submitFeedback returns no typed result.
     */
    Observable<Bean<FinishTaskBean>> finishTask(String id);
    Observable<Bean<Object>> logout();
    Observable<Bean<Object>> submitFeedback(String content, String email);
    Observable<Bean<SignIn>> signIn(String welfare);
    /**
     * Both arguments are strings, and the count comes back as an Integer.
     */
    Observable<Bean<Integer>> addTaskGold(String taskId, String welfare);
    Observable<Bean<SignIn>> getSignInStatus();
    /**
     * The auto-buy choice is sent as a string.
     */
    Observable<Bean<Object>> setAutoBuy(String autoBuy);
    /**
     * Message info is reached through the task API.
     */
    Observable<Bean<MyInfo>> getMyInfo();
}
