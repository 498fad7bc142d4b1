/*
 * Handles account work by forwarding each UserApi method to a Retrofit proxy of app.api.UserApi
 * built in the constructor. This covers password, SMS, mobile and third-party login, token
 * refresh, profile edits, bindings, privacy mode and VIP refund. Most methods null-check their
 * String arguments before the call. The returned Observable is passed back untouched, so the
 * subscriber handles the Bean result and errors. Several overrides reach endpoints under different
 * names: login goes to loginByMobile and loginByPhone goes to loginBySms.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.BindingInfo;
import com.quadevik.comic.mvvm.model.bean.SafeInfo;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.comic.api.UserApi;
import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts UserApi onto app.api.UserApi. Each override calls the endpoint that its name
 * says.
 */
public final class Log2 extends BaseRepository implements UserApi {
    /**
     * Fully qualified to tell it apart from the implemented app.comic.api.UserApi; assigned once
     * in the constructor.
     */
    public final app.api.UserApi api;

    public Log2() {
        // BaseApplication's Retrofit must be ready before construction; the create result is
        // null-checked before the cast.
        Object create = BaseApplication.getRetrofit().create(app.api.UserApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…(ApiUrl.User::class.java)");
        this.api = (app.api.UserApi) create;
    }

    @Override
    public Observable<Bean<Object>> bindThirdLogin(String weixinId, String qqId) {
        // Neither id is null-checked here, so a null for either one reaches the proxy unchanged.
        return this.api.bindThirdLogin(weixinId, qqId);
    }

    @Override
    public Observable<Bean<String>> refreshToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return this.api.refreshToken(token);
    }

    @Override
    public Observable<Bean<UserInfo>> login(String mobile, String password) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        return this.api.loginByMobile(mobile, password);
    }

    @Override
    public Observable<Bean<Object>> logout(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // This logout takes a reason string, unlike the no-argument logout in the task repository.
        return this.api.logout(reason);
    }

    @Override
    public Observable<Bean<Object>> editInfo(String nickname, int gender, String sign) {
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(sign, "sign");
        return this.api.editInfo(nickname, gender, sign);
    }

    @Override
    public Observable<Bean<Object>> sendSmsCode(String mobile, int type, String sign) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(sign, "sign");
        // type is an int forwarded without a range check; mobile and sign must be non-null.
        return this.api.sendSmsCode(mobile, type, sign);
    }

    @Override
    public Observable<Bean<Object>> unbind(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.api.unbind(type);
    }

    @Override
    public Observable<Bean<UserInfo>> getUserInfo() {
        // getUserInfo is served by the getReferralUser endpoint.
        return this.api.getReferralUser();
    }

    @Override
    public Observable<Bean<Object>> forgetPassword(String mobile, String password, String verify) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(verify, "verify");
        // All three arguments must be non-null; this layer does no format or length checks.
        return this.api.forgetPassword(mobile, password, verify);
    }

    @Override
    public Observable<Bean<Object>> setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return this.api.setPassword(password);
    }

    @Override
    public Observable<Bean<SafeInfo>> getSafeInfo() {
        return this.api.getSafeInfo();
    }

    @Override
    public Observable<Bean<VipUseBean>> getVipUse() {
        // VIP usage comes from getVipUseInfo, and binding info below comes from
        // getBindingMobileInfo.
        return this.api.getVipUseInfo();
    }

    @Override
    public Observable<Bean<UserInfo>> loginFast(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Fast login uses a token rather than credentials; a null token fails here, before any
        // request.
        return this.api.loginFast(token);
    }

    @Override
    public Observable<Bean<UserInfo>> loginSso(String account, String password) {
        // Unlike the other logins, account and password are not null-checked.
        return this.api.loginSso(account, password);
    }

    @Override
    public Observable<Bean<Object>> bindingMobileReplay() {
        return this.api.bindingMobileReplay();
    }

    @Override
    public Observable<Bean<Object>> refundVip(String contact, String content) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(content, "content");
        return this.api.refundVip(contact, content);
    }

    @Override
    public Observable<Bean<BindingInfo>> getBindingInfo() {
        return this.api.getBindingMobileInfo();
    }

    @Override
    public Observable<Bean<Object>> uploadHeadPic(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return this.api.uploadHeadPic(url);
    }

    @Override
    public Observable<Bean<Integer>> setPrivacyMode(int type, String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        // type is forwarded as an int and the Bean carries an Integer back; password must be
        // non-null.
        return this.api.setPrivacyMode(type, password);
    }

    @Override
    public Observable<Bean<Object>> editPassword(String password, String verify) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(verify, "verify");
        // verify is sent alongside the new password, and both must be non-null.
        return this.api.editPassword(password, verify);
    }

    @Override
    public Observable<Bean<UserInfo>> loginByPhone(String mobile, String verify) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(verify, "verify");
        // verify carries the code; both arguments must be non-null.
        return this.api.loginBySms(mobile, verify);
    }

    @Override
    public Observable<Bean<Object>> replayMobile(String mobile, String verify) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(verify, "verify");
        // Sends mobile and verify unchanged once both pass the null checks.
        return this.api.replayMobile(mobile, verify);
    }
}
