package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.BindingInfo;
import com.quadevik.comic.mvvm.model.bean.SafeInfo;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * Account endpoints covering login, binding, security settings and profile.
 */
public interface UserApi {
    Observable<Bean<UserInfo>> register(String phone,
                                        String password);

    Observable<Bean<UserInfo>> loginByPhone(String phone,
                                            String code);

    Observable<Bean<Object>> sendCode(String password);
    Observable<Bean<UserInfo>> getUserInfo();
    Observable<Bean<UserInfo>> getUserInfoById(String userId);

    Observable<Bean<Object>> signOut();

    Observable<Bean<String>> getVerifyCode(String phone);
    /**
     * Logs in with an account and password, where loginByPhone uses a phone code instead.
     */
    Observable<Bean<UserInfo>> login(String account, String password);
    Observable<Bean<Object>> unbind(String action);
    /**
     * Binding takes the code, an int and a temporary token from an earlier step.
     */
    Observable<Bean<Object>> bindPhone(String code,
                                       int second, String tempToken);
    Observable<Bean<BindingInfo>> getBindingInfo();
    Observable<Bean<SafeInfo>> getSafeInfo();

    /**
     * Confirms an access token with a code.
     */
    Observable<Bean<Object>> confirm(String accessToken,
                                      String code);
    /**
     * Setting a password needs a code and a tracker token.
     */
    Observable<Bean<Object>> setPassword(String code,
                                         String trackerToken);
    Observable<Bean<Object>> changePassword(String oldPassword, String newPassword);
    /**
     * Deleting the account requires the current password.
     */
    Observable<Bean<Object>> deleteAccount(String password);

    Observable<Bean<VipUseBean>> getVipUse();
    Observable<Bean<Object>> modifyNickname(String nickname,
                                            String userId);
    /**
     * Sets or checks the privacy password; type is the privacy-mode status sent with it.
     */
    Observable<Bean<Integer>> checkPassword(int type, String password);
    /**
     * Birthday, gender and avatar are all sent as strings.
     */
    Observable<Bean<Object>> updateProfile(String birthday,
                                            String gender, String avatar);
    Observable<Bean<Object>> subscribe(String userId);

    Observable<Bean<Object>> submitFeedback(String nickname, int gender, String sign);

}
