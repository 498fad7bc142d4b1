/*
 * Callback with an error handler, an untyped Bean action handler, and two handlers for
 * Bean-wrapped MessageList values, one parameterised by SystemMessage and the other by
 * InteractMessage.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.message.InteractMessage;
import com.quadevik.comic.mvvm.model.bean.message.MessageList;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

public interface MessageListCallback {

    void onMessageAction(Bean<Object> action);

    void onSystemMessages(Bean<MessageList<SystemMessage>> messageList);

    void onError(Throwable throwable);

    void onInteractMessages(Bean<MessageList<InteractMessage>> messageList);
}
