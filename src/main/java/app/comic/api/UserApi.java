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
    Observable<Bean<UserInfo>> loginSso(String weixinId,
                                        String qqId);

    Observable<Bean<UserInfo>> loginByPhone(String phone,
                                            String code);

    Observable<Bean<Object>> setPassword(String password);
    Observable<Bean<UserInfo>> getUserInfo();
    Observable<Bean<UserInfo>> loginFast(String token);

    Observable<Bean<Object>> bindingMobileReplay();

    Observable<Bean<String>> refreshToken(String token);
    /**
     * Logs in with an account and password, where loginByPhone uses a phone code instead.
     */
    Observable<Bean<UserInfo>> login(String account, String password);
    Observable<Bean<Object>> uploadHeadPic(String url);
    /**
     * Sending an SMS code takes the mobile, the code's type and a sign.
     */
    Observable<Bean<Object>> sendSmsCode(String mobile,
                                       int type, String sign);
    Observable<Bean<BindingInfo>> getBindingInfo();
    Observable<Bean<SafeInfo>> getSafeInfo();

    /**
     * Binds a new mobile with its SMS code.
     */
    Observable<Bean<Object>> replayMobile(String mobile,
                                      String verify);
    /**
     * A membership refund request sends a contact and the reason.
     */
    Observable<Bean<Object>> refundVip(String contact,
                                         String content);
    Observable<Bean<Object>> bindThirdLogin(String weixinId, String qqId);
    /**
     * Unbinding names what to unbind by its type.
     */
    Observable<Bean<Object>> unbind(String type);

    Observable<Bean<VipUseBean>> getVipUse();
    Observable<Bean<Object>> editPassword(String password,
                                            String verify);
    /**
     * Sets the privacy password; type is the privacy-mode status sent with it.
     */
    Observable<Bean<Integer>> setPrivacyMode(int type, String password);
    /**
     * Resetting a forgotten password sends the mobile, the new password and the SMS code.
     */
    Observable<Bean<Object>> forgetPassword(String mobile,
                                            String password, String verify);
    Observable<Bean<Object>> logout(String reason);

    Observable<Bean<Object>> editInfo(String nickname, int gender, String sign);

}
