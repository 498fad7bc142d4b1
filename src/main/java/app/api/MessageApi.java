/*
 * Declares Retrofit form-POST endpoints for the interaction and system message lists, both paged
 * by page and limit, and one for clearing messages. Each returns an unsubscribed Observable of the
 * response wrapper.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.message.InteractMessage;
import com.quadevik.comic.mvvm.model.bean.message.MessageList;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

public interface MessageApi {

 @POST("message/interact_list")
 @FormUrlEncoded
 Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(@Field("page") int page, @Field("limit") int limit);

 /**
  * The messageType argument is sent under the form field name messageId.
  */
 @POST("message/clear")
 @FormUrlEncoded
 Observable<Bean<Object>> clearMessage(@Field("messageId") String messageType);

 @POST("message/system_list")
 @FormUrlEncoded
 Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(@Field("page") int page, @Field("limit") int limit);

}
