/*
 * Serves task, sign-in, profile, feedback and auto-buy requests through one Retrofit proxy of
 * UserTaskApi created at construction. Each method null-checks its String arguments, then returns
 * the proxy's Observable without transforming it, so response handling and threading stay with the
 * subscriber.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.FinishTaskBean;
import com.quadevik.comic.mvvm.model.bean.SignIn;
import com.quadevik.comic.mvvm.model.bean.Task;
import com.quadevik.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.comic.api.TaskApi;
import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts TaskApi onto UserTaskApi; each override calls the endpoint that its name says.
 */
public final class ActivityMessageDetailsBinding extends BaseRepository implements TaskApi {
    /**
     * Set once in the constructor; every override reads it and none replaces it.
     */
    public final UserTaskApi api;

    public ActivityMessageDetailsBinding() {
        // BaseApplication's Retrofit must be configured before construction; the create result is
        // null-checked before the cast.
        Object create = BaseApplication.getRetrofit().create(UserTaskApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…te(ApiUrl.My::class.java)");
        this.api = (UserTaskApi) create;
    }

    @Override
    public Observable<Bean<Object>> submitFeedback(String content, String email) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(email, "email");
        return this.api.submitFeedback(content, email);
    }

    @Override
    public Observable<Bean<Integer>> addTaskGold(String task_id, String isDouble) {
        Intrinsics.checkNotNullParameter(task_id, "task_id");
        Intrinsics.checkNotNullParameter(isDouble, "isDouble");
        // isDouble is a String passed as-is; this layer neither parses nor validates its value.
        return this.api.addTaskGold(task_id, isDouble);
    }

    @Override
    public Observable<Bean<Task>> getTask() {
        // The getTask override is served by the getTaskList endpoint, and the result is a single
        // Task bean.
        return this.api.getTaskList();
    }

    @Override
    public Observable<Bean<Object>> logout() {
        return this.api.logout();
    }

    @Override
    public Observable<Bean<MyInfo>> getMyInfo() {
        return this.api.getMyInfo();
    }

    @Override
    public Observable<Bean<SignIn>> signIn(String isDouble) {
        Intrinsics.checkNotNullParameter(isDouble, "isDouble");
        return this.api.signIn(isDouble);
    }

    @Override
    public Observable<Bean<Object>> setAutoBuy(String auto_buy) {
        Intrinsics.checkNotNullParameter(auto_buy, "auto_buy");
        return this.api.setAutoBuy(auto_buy);
    }

    @Override
    public Observable<Bean<SignIn>> getSignInStatus() {
        // Sign-in status comes from getSignDetail and uses the same SignIn bean type that signIn
        // returns.
        return this.api.getSignDetail();
    }

    @Override
    public Observable<Bean<FinishTaskBean>> finishTask(String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        return this.api.finishTask(taskId);
    }
}
