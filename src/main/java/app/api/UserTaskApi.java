/*
 * Retrofit endpoints for the user's account area: profile, sign-in details and sign-in, coupons,
 * auto-buy, tasks and their gold rewards, logout and feedback. Methods without @Field parameters
 * send a bare POST; the rest send form-encoded bodies.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.CouponInfo;
import com.quadevik.comic.mvvm.model.bean.FinishTaskBean;
import com.quadevik.comic.mvvm.model.bean.SignIn;
import com.quadevik.comic.mvvm.model.bean.Task;
import com.quadevik.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserTaskApi {
    @POST("my/home")
    Observable<Bean<MyInfo>> getMyInfo();

    @POST("my/sign_detail")
    Observable<Bean<SignIn>> getSignDetail();

    /**
     * This call and the next both return CouponInfo keyed by an int type; they differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("my/user_coupon")
    Observable<Bean<CouponInfo>> getUserCoupons(@Field("type") int type);

    @FormUrlEncoded
    @POST("my/coupon")
    Observable<Bean<CouponInfo>> getMyCoupons(@Field("type") int type);

    /**
     * welfare goes as a string field here and in addTaskGold.
     */
    @FormUrlEncoded
    @POST("my/sign")
    Observable<Bean<SignIn>> signIn(@Field("welfare") String welfare);

    /**
     * autoBuy is sent as a String, so the caller decides its text form.
     */
    @FormUrlEncoded
    @POST("my/auto_buy")
    Observable<Bean<Object>> setAutoBuy(@Field("autoBuy") String autoBuy);

    @POST("task/list")
    Observable<Bean<Task>> getTaskList();

    @FormUrlEncoded
    @POST("task/finishTask")
    Observable<Bean<FinishTaskBean>> finishTask(@Field("taskId") String taskId);

    /**
     * The result is a Bean holding an Integer.
     */
    @FormUrlEncoded
    @POST("task/addGold")
    Observable<Bean<Integer>> addTaskGold(@Field("taskId") String taskId, @Field("welfare") String welfare);

    @POST("logout")
    Observable<Bean<Object>> logout();

    /**
     * Both content and email are sent as form fields; a null value is left out of the form.
     */
    @FormUrlEncoded
    @POST("about/feedback")
    Observable<Bean<Object>> submitFeedback(@Field("content") String content, @Field("email") String email);
}
