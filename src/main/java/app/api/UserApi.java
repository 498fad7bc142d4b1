/*
 * Declares the Retrofit endpoints for account work: password, SMS, tourist, fast-token and
 * third-party logins, token refresh, profile and password edits, phone binding, privacy mode, and
 * VIP usage and refund. Every method is a POST that returns an unsubscribed Observable of the
 * response wrapper. Methods that send fields are form-encoded, and those with no fields omit
 * @FormUrlEncoded.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.BindingInfo;
import com.quadevik.comic.mvvm.model.bean.SafeInfo;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

public interface UserApi {

 @POST("my/unbind")
 @FormUrlEncoded
 Observable<Bean<Object>> unbind(@Field("type") String type);

 /**
  * The parameter t is sent as the token field; loginFast posts the same field name to login_fast.
  */
 @POST("refresh_token")
 @FormUrlEncoded
 Observable<Bean<String>> refreshToken(@Field("token") String t);

 @POST("login")
 @FormUrlEncoded
 Observable<Bean<UserInfo>> loginByMobile(@Field("mobile") String mobile, @Field("password") String password);

 @POST("my/logout")
 @FormUrlEncoded
 Observable<Bean<Object>> logout(@Field("reason") String reason);

 @POST("touris/login")
 @FormUrlEncoded
 Observable<Bean<UserInfo>> touristLogin(@Field("ssid") String ssid);

 /**
  * The des argument is posted under the field name sign.
  */
 @POST("my/edit_info")
 @FormUrlEncoded
 Observable<Bean<Object>> editInfo(@Field("nickname") String nickName, @Field("sex") int sex,
                                   @Field("sign") String des);

 /**
  * toPhone is posted as mobile, alongside the integer type and the sign string.
  */
 @POST("sms_code")
 @FormUrlEncoded
 Observable<Bean<Object>> sendSmsCode(@Field("mobile") String toPhone, @Field("type") int type,
                                      @Field("sign") String sign);

 /**
  * Every call posts both weixin_id and qq_id; loginSso sends the same pair to a different path.
  */
 @POST("my/bind_third_login")
 @FormUrlEncoded
 Observable<Bean<Object>> bindThirdLogin(@Field("weixin_id") String weiXinId, @Field("qq_id") String qqId);

 @POST("my/ref_user")
 Observable<Bean<UserInfo>> getReferralUser();

 /**
  * The verification code is posted under verify, the same name that editPassword, loginBySms and
  * replayMobile use for theirs.
  */
 @POST("forget_password")
 @FormUrlEncoded
 Observable<Bean<Object>> forgetPassword(@Field("mobile") String phone, @Field("password") String password,
                                         @Field("verify") String code);

 @POST("my/set_password")
 @FormUrlEncoded
 Observable<Bean<Object>> setPassword(@Field("password") String password);

 @POST("my/safe")
 Observable<Bean<SafeInfo>> getSafeInfo();

 @POST("member/used")
 Observable<Bean<VipUseBean>> getVipUseInfo();

 @POST("login_fast")
 @FormUrlEncoded
 Observable<Bean<UserInfo>> loginFast(@Field("token") String token);

 @POST("login_sso")
 @FormUrlEncoded
 Observable<Bean<UserInfo>> loginSso(@Field("weixin_id") String weiXinId, @Field("qq_id") String qq_id);

 @POST("my/binding_mobile_replay")
 Observable<Bean<Object>> bindingMobileReplay();

 @POST("member/refund")
 @FormUrlEncoded
 Observable<Bean<Object>> refundVip(@Field("contact") String contact, @Field("content") String content);

 @POST("my/binding_mobile_info")
 Observable<Bean<BindingInfo>> getBindingMobileInfo();

 @POST("my/upload_headpic")
 @FormUrlEncoded
 Observable<Bean<Object>> uploadHeadPic(@Field("url") String url);

 /**
  * Unlike the other edits, this one returns an Integer in the wrapper rather than Object.
  */
 @POST("my/privacy_mode_set")
 @FormUrlEncoded
 Observable<Bean<Integer>> setPrivacyMode(@Field("status") int status, @Field("password") String password);

 @POST("my/edit_password")
 @FormUrlEncoded
 Observable<Bean<Object>> editPassword(@Field("password") String password, @Field("verify") String verify);

 @POST("login_sms")
 @FormUrlEncoded
 Observable<Bean<UserInfo>> loginBySms(@Field("mobile") String mobile, @Field("verify") String verify);

 /**
  * newPhone is posted as mobile together with its verify code.
  */
 @POST("my/replay_mobile")
 @FormUrlEncoded
 Observable<Bean<Object>> replayMobile(@Field("mobile") String newPhone, @Field("verify") String verify);
}
