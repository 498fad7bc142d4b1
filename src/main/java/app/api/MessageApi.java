package app.api;

import com.quadevik.comic.mvvm.model.bean.message.InteractMessage;
import com.quadevik.comic.mvvm.model.bean.message.MessageList;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import u1fab.u1d29.u1c0c;
import u1fab.u1d29.u1d11;
import u1fab.u1d29.u1d64;

/**
 * Both list calls page with the same page and limit fields.
 */
public interface MessageApi {

 @u1c0c("message/interact_list")
 @u1d64
 Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(@u1d11("page") int page, @u1d11("limit") int limit);

 /**
  * The Java parameter is named messageType but is sent as the messageId field.
  */
 @u1c0c("message/clear")
 @u1d64
 Observable<Bean<Object>> clearMessage(@u1d11("messageId") String messageType);

 @u1c0c("message/system_list")
 @u1d64
 Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(@u1d11("page") int page, @u1d11("limit") int limit);

}
