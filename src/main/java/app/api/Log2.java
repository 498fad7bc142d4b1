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
 * Adapts UserApi onto app.api.UserApi. Almost every override calls an endpoint unrelated to its
 * own name, so read the target call rather than the method name.
 */
public final class Log2 extends BaseRepository implements UserApi {
    public final app.api.UserApi api;

    public Log2() {
        Object create = BaseApplication.getRetrofit().create(app.api.UserApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…(ApiUrl.User::class.java)");
        this.api = (app.api.UserApi) create;
    }

    @Override
    public Observable<Bean<Object>> changePassword(String password, String verify) {
        return this.api.bindThirdLogin(password, verify);
    }

    @Override
    public Observable<Bean<String>> getVerifyCode(String token) {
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
    public Observable<Bean<Object>> subscribe(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        return this.api.logout(reason);
    }

    @Override
    public Observable<Bean<Object>> submitFeedback(String nickname, int gender, String sign) {
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(sign, "sign");
        return this.api.editInfo(nickname, gender, sign);
    }

    @Override
    public Observable<Bean<Object>> bindPhone(String mobile, int type, String sign) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(sign, "sign");
        return this.api.sendSmsCode(mobile, type, sign);
    }

    @Override
    public Observable<Bean<Object>> deleteAccount(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.api.unbind(type);
    }

    @Override
    public Observable<Bean<UserInfo>> getUserInfo() {
        return this.api.getReferralUser();
    }

    @Override
    public Observable<Bean<Object>> updateProfile(String mobile, String password, String verify) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(verify, "verify");
        return this.api.forgetPassword(mobile, password, verify);
    }

    @Override
    public Observable<Bean<Object>> sendCode(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return this.api.setPassword(password);
    }

    @Override
    public Observable<Bean<SafeInfo>> getSafeInfo() {
        return this.api.getSafeInfo();
    }

    @Override
    public Observable<Bean<VipUseBean>> getVipUse() {
        return this.api.getVipUseInfo();
    }

    @Override
    public Observable<Bean<UserInfo>> getUserInfoById(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return this.api.loginFast(token);
    }

    @Override
    public Observable<Bean<UserInfo>> register(String account, String password) {
        return this.api.loginSso(account, password);
    }

    @Override
    public Observable<Bean<Object>> signOut() {
        return this.api.bindingMobileReplay();
    }

    @Override
    public Observable<Bean<Object>> setPassword(String contact, String content) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(content, "content");
        return this.api.refundVip(contact, content);
    }

    @Override
    public Observable<Bean<BindingInfo>> getBindingInfo() {
        return this.api.getBindingMobileInfo();
    }

    @Override
    public Observable<Bean<Object>> unbind(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return this.api.uploadHeadPic(url);
    }

    @Override
    public Observable<Bean<Integer>> checkPassword(int type, String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return this.api.setPrivacyMode(type, password);
    }

    @Override
    public Observable<Bean<Object>> modifyNickname(String password, String verify) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(verify, "verify");
        return this.api.editPassword(password, verify);
    }

    @Override
    public Observable<Bean<UserInfo>> loginByPhone(String mobile, String verify) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(verify, "verify");
        return this.api.loginBySms(mobile, verify);
    }

    @Override
    public Observable<Bean<Object>> confirm(String mobile, String verify) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(verify, "verify");
        return this.api.replayMobile(mobile, verify);
    }
}
