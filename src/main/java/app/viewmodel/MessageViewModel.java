package app.viewmodel;

import app.base.core.mvvm.Requests;
import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.message.InteractMessage;
import com.quadevik.comic.mvvm.model.bean.message.MessageList;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;

import app.api.ActivityMessageBinding;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.ResultCallback;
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
        Requests.send(currentContext(), repository.getInteractMessages(page, limit),
                new Callback<MessageList<InteractMessage>>() {
                    @Override
                    public void onSuccess(Bean<MessageList<InteractMessage>> bean) {
                        if (view != null) {
                            view.onInteractMessages(bean);
                        }
                    }
                });
    }

    @Override
    public void onPageSelected(int page, int limit) {
        Requests.send(currentContext(), repository.getSystemMessages(page, limit),
                new Callback<MessageList<SystemMessage>>() {
                    @Override
                    public void onSuccess(Bean<MessageList<SystemMessage>> bean) {
                        if (view != null) {
                            view.onSystemMessages(bean);
                        }
                    }
                });
    }

    @Override
    public void onTip(String messageId) {
        Requests.send(currentContext(), repository.markRead(messageId), new Callback<Object>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                if (view != null) {
                    view.onMessageAction(bean);
                }
            }
        });
    }

    private abstract class Callback<T> implements ResultCallback<Bean<T>> {
        @Override
        public void onError(Throwable e) {
            if (view != null) {
                view.onError(e);
            }
        }
    }
}
