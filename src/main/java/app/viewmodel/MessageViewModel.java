/*
 * Runs the message screen's three requests on an ActivityMessageBinding repository made in
 * createState: two paged message lists and one call for a single message. page and limit are
 * passed on unchanged. Each answer goes to its own view method and every failure to view.onError.
 */
package app.viewmodel;

import app.base.core.mvvm.Requests;
import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.message.InteractMessage;
import com.quadevik.comic.mvvm.model.bean.message.MessageList;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;

import app.api.ActivityMessageBinding;
import app.base.core.mvvm.BaseViewModel;
import app.comic.api.MessageListCallback;
import app.comic.api.PageEventCallback;
import app.ui.base.BaseRepository;

/**
 * Message lists: onPageScroll(page, limit) → message/interact_list, onPageSelected(page, limit) →
 * message/system_list, onTip(messageId) → message/clear.
 */
public final class MessageViewModel extends BaseViewModel<MessageListCallback, ActivityMessageBinding> implements PageEventCallback {
    @Override
    public BaseRepository createState() {
        return new ActivityMessageBinding();
    }

    @Override
    public void onPageScroll(int page, int limit) {
        // The view method names, not the callback names, tell which list an answer holds. Interact
        // messages arrive at onInteractMessages even though the request starts from onPageScroll.
        Requests.send(this, repository.getInteractMessages(page, limit), e -> view.onError(e),
                bean -> view.onInteractMessages(bean));
    }

    @Override
    public void onPageSelected(int page, int limit) {
        Requests.send(this, repository.getSystemMessages(page, limit), e -> view.onError(e),
                bean -> view.onSystemMessages(bean));
    }

    @Override
    public void onTip(String messageId) {
        Requests.send(this, repository.markRead(messageId), e -> view.onError(e), bean -> view.onMessageAction(bean));
    }
}
