package app.api;

import com.quadevik.comic.mvvm.model.bean.BindingInfo;
import com.quadevik.comic.mvvm.model.bean.SafeInfo;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import u1fab.u1d29.u1c0c;
import u1fab.u1d29.u1d11;
import u1fab.u1d29.u1d64;

/**
 * Most calls send form fields; the calls without fields only read state.
 */
public interface UserApi {

 @u1c0c("my/unbind")
 @u1d64
 Observable<Bean<Object>> unbind(@u1d11("type") String type);

 @u1c0c("refresh_token")
 @u1d64
 Observable<Bean<String>> refreshToken(@u1d11("token") String t);

 @u1c0c("login")
 @u1d64
 Observable<Bean<UserInfo>> loginByMobile(@u1d11("mobile") String mobile, @u1d11("password") String password);

 @u1c0c("my/logout")
 @u1d64
 Observable<Bean<Object>> logout(@u1d11("reason") String reason);

 @u1c0c("touris/login")
 @u1d64
 Observable<Bean<UserInfo>> touristLogin(@u1d11("ssid") String ssid);

 @u1c0c("my/edit_info")
 @u1d64
 Observable<Bean<Object>> editInfo(@u1d11("nickname") String nickName, @u1d11("sex") int sex,
                                   @u1d11("sign") String des);

 @u1c0c("sms_code")
 @u1d64
 Observable<Bean<Object>> sendSmsCode(@u1d11("mobile") String toPhone, @u1d11("type") int type,
                                      @u1d11("sign") String sign);

 @u1c0c("my/bind_third_login")
 @u1d64
 Observable<Bean<Object>> bindThirdLogin(@u1d11("weixin_id") String weiXinId, @u1d11("qq_id") String qqId);

 @u1c0c("my/ref_user")
 Observable<Bean<UserInfo>> getReferralUser();

 @u1c0c("forget_password")
 @u1d64
 Observable<Bean<Object>> forgetPassword(@u1d11("mobile") String phone, @u1d11("password") String password,
                                         @u1d11("verify") String code);

 @u1c0c("my/set_password")
 @u1d64
 Observable<Bean<Object>> setPassword(@u1d11("password") String password);

 @u1c0c("my/safe")
 Observable<Bean<SafeInfo>> getSafeInfo();

 @u1c0c("member/used")
 Observable<Bean<VipUseBean>> getVipUseInfo();

 @u1c0c("login_fast")
 @u1d64
 Observable<Bean<UserInfo>> loginFast(@u1d11("token") String token);

 @u1c0c("login_sso")
 @u1d64
 Observable<Bean<UserInfo>> loginSso(@u1d11("weixin_id") String weiXinId, @u1d11("qq_id") String qq_id);

 @u1c0c("my/binding_mobile_replay")
 Observable<Bean<Object>> bindingMobileReplay();

 @u1c0c("member/refund")
 @u1d64
 Observable<Bean<Object>> refundVip(@u1d11("contact") String contact, @u1d11("content") String content);

 @u1c0c("my/binding_mobile_info")
 Observable<Bean<BindingInfo>> getBindingMobileInfo();

 @u1c0c("my/upload_headpic")
 @u1d64
 Observable<Bean<Object>> uploadHeadPic(@u1d11("url") String url);

 @u1c0c("my/privacy_mode_set")
 @u1d64
 Observable<Bean<Integer>> setPrivacyMode(@u1d11("status") int status, @u1d11("password") String password);

 @u1c0c("my/edit_password")
 @u1d64
 Observable<Bean<Object>> editPassword(@u1d11("password") String password, @u1d11("verify") String verify);

 @u1c0c("login_sms")
 @u1d64
 Observable<Bean<UserInfo>> loginBySms(@u1d11("mobile") String mobile, @u1d11("verify") String verify);

 @u1c0c("my/replay_mobile")
 @u1d64
 Observable<Bean<Object>> replayMobile(@u1d11("mobile") String newPhone, @u1d11("verify") String verify);
}
