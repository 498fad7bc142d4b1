/*
 * Retrofit endpoint that creates a conversion code from a user id, mobile number and code type.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.JointMemberBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface JointMemberApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment in the base URL.
     */
    @POST("/story_conversion_code/create_code")
    @FormUrlEncoded
    Observable<Bean<JointMemberBean>> createJointCode(
            @Field("cartoon_user_id") String cartoonUserId,
            @Field("cartoon_user_mobile") String cartoonUserMobile,
            @Field("code_type") String codeType
    );
}
