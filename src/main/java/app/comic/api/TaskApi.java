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
     * Finishing a task returns a FinishTaskBean, while submitTask returns no typed result.
     */
    Observable<Bean<FinishTaskBean>> finishTask(String id);
    Observable<Bean<Object>> receiveReward();
    Observable<Bean<Object>> submitTask(String id, String rewardId);
    Observable<Bean<SignIn>> getSignIn(String taskId);
    /**
     * Both arguments are strings, and the count comes back as an Integer.
     */
    Observable<Bean<Integer>> getTaskCount(String taskId, String back);
    Observable<Bean<SignIn>> getSignInStatus();
    /**
     * The sign-in type is sent as a string.
     */
    Observable<Bean<Object>> doSignIn(String signinType);
    /**
     * Message info is reached through the task API.
     */
    Observable<Bean<MyInfo>> getMyInfo();
}
