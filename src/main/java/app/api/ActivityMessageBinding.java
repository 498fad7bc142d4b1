/*
 * Exposes message-center calls by forwarding each MessageApi method to a Retrofit proxy of
 * app.api.MessageApi and returning its Observable unchanged. Interact and system messages are both
 * paged by page and limit.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.message.InteractMessage;
import com.quadevik.comic.mvvm.model.bean.message.MessageList;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.comic.api.MessageApi;
import app.init.BaseApplication;
import app.ui.base.BaseRepository;

public final class ActivityMessageBinding extends BaseRepository implements MessageApi {
    /**
     * Built in the field initializer, so BaseApplication's Retrofit must already exist when this
     * class is constructed.
     */
    public final app.api.MessageApi api = BaseApplication.getRetrofit().create(app.api.MessageApi.class);

    @Override
    public Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(int page, int limit) {
        return this.api.getInteractMessages(page, limit);
    }

    @Override
    public Observable<Bean<Object>> markRead(String messageId) {
        // Marking a message read goes to the clearMessage endpoint.
        return this.api.clearMessage(messageId);
    }

    @Override
    public Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(int page, int limit) {
        return this.api.getSystemMessages(page, limit);
    }
}
