/*
 * Message endpoints as RxJava Observables: paged interaction and system message lists, each a
 * generic MessageList Bean, plus marking one message read by its string id.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.message.InteractMessage;
import com.quadevik.comic.mvvm.model.bean.message.MessageList;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/** 消息接口 */
public interface MessageApi {
    /**
     * Both list calls take the same page and size ints and differ only in the MessageList element
     * type.
     */
    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(
            int page,
            int size
    );
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(
            int page,
            int size
    );
    Observable<Bean<Object>> markRead(String msgId);
}
