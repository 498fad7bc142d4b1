/*
 * Sends each account request through Requests and routes the answer to the attached screen by one
 * of two paths. Logins use loginCallback, which may store the user before passing the bean on;
 * every other call goes through result to onObjectResult or onError. The screen therefore tells
 * answers apart only by which call it made.
 */
package app.viewmodel;

import app.base.core.mvvm.Requests;
import io.reactivex.Observable;
import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

import app.api.ActivityMessageDetailsBinding;
import app.api.Log2;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.ResultCallback;
import app.comic.api.ObjectResultCallback;
import app.comic.api.UserInfoCallback2;
import app.comic.core.config.AppConfig;
import app.model.ErrorEvent;
import app.ui.base.BaseRepository;
import app.util.StringUtils;
import app.util2.AnalyticsHelper;

/**
 * View model of the login and account screens: password login, SMS code and SMS login, password
 * reset; set / change password, bind mobile, cancel account, profile edit, feedback. A login that
 * answers 200 with a user puts the user in AppConfig (uid, token, userInfo, userLiveData), keeps its
 * JSON in the "userInfo" preferences and posts ErrorEvent 103, as the tourist login does.
 */
public final class AccountViewModel extends BaseViewModel<AccountViewModel.View, Log2> {

    public interface View extends UserInfoCallback2, ObjectResultCallback {
    }

    @Override
    public BaseRepository createState() {
        // Supplies Log2 as the state; the request methods call their endpoints on repository.
        return new Log2();
    }

    public void login(String mobile, String password) {
        // Uses currentContext() as the request owner, unlike result, which passes this.
        Requests.send(currentContext(), repository.login(mobile, password), loginCallback());
    }

    public void loginBySms(String mobile, String code) {
        Requests.send(currentContext(), repository.loginByPhone(mobile, code), loginCallback());
    }

    /** Asks the server to text a code to the mobile (type 1, no sign). */
    public void sendSmsCode(String mobile) {
        result(repository.sendSmsCode(mobile, 1, ""));
    }

    public void resetPassword(String mobile, String password, String code) {
        result(repository.forgetPassword(mobile, password, code));
    }

    public void setPassword(String password) {
        result(repository.setPassword(password));
    }

    /** Texts a code to the mobile already bound (it is masked on the screens). */
    public void sendBoundMobileCode() {
        result(repository.bindingMobileReplay());
    }

    public void changePassword(String password, String code) {
        result(repository.editPassword(password, code));
    }

    public void bindMobile(String mobile, String code) {
        result(repository.replayMobile(mobile, code));
    }

    public void cancelAccount(String reason) {
        result(repository.logout(reason));
    }

    public void editInfo(String nickname, int sex, String sign) {
        result(repository.editInfo(nickname, sex, sign));
    }

    public void feedback(String content, String email) {
        // Feedback goes through a new ActivityMessageDetailsBinding instead of repository, but it
        // reports the same way as the other calls.
        result(new ActivityMessageDetailsBinding().submitFeedback(content, email));
    }

    private void result(Observable<Bean<Object>> call) {
        Requests.send(this, call, e -> view.onError(e), bean -> view.onObjectResult(bean));
    }

    private ResultCallback<Bean<UserInfo>> loginCallback() {
        return new ResultCallback<Bean<UserInfo>>() {
            @Override
            public void onSuccess(Bean<UserInfo> bean) {
                UserInfo user = bean.getData();
                // Only a 200 answer carrying a user logs in. Any other bean still reaches
                // onUserInfoLoaded below, so the screen sees failures too.
                if (bean.getCode() == 200 && user != null) {
                    // uid, token and userInfo are set before userLiveData, whose setValue notifies
                    // active observers at once, so those observers read the new user.
                    AppConfig.INSTANCE.setUid(String.valueOf(user.getId()));
                    AppConfig.INSTANCE.setToken(user.getAccess_token());
                    AppConfig.userInfo = user;
                    AppConfig.userLiveData.setValue(bean);
                    String content = AnalyticsHelper.toJson(user);
                    // The JSON is kept only when serialising gave a string and a context is at
                    // hand; the login itself stands either way.
                    if (content != null && currentContext() != null) {
                        StringUtils.savePrefString(currentContext(), "context", "userInfo", "title", content, "content",
                                "userInfo", 0, "userInfo", content);
                    }
                    // Posted last, after AppConfig already holds the new user.
                    EventBus.getDefault().post(new ErrorEvent<>(103, null));
                }
                // When view is null, the answer is not passed to any screen.
                if (view != null) {
                    view.onUserInfoLoaded(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onError(e);
                }
            }
        };
    }
}
