package app.bookshelf.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import app.base.NoteViewModel;
import app.comic.api.MessageListCallback;
import app.comic.api.PageEventCallback;
import app.ui.adapter.InteractMessageAdapter;
import app.ui.binding.NestedListBinding;
import app.viewmodel.MessageViewModel;

import com.quadevik.comic.mvvm.model.bean.message.InteractMessage;
import com.quadevik.comic.mvvm.model.bean.message.MessageList;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;
import java.util.Objects;

/**
 * 消息中心互动消息
 */
public final class MessageInteractFragment extends BaseFragment implements MessageListCallback {
    /**
     * 未读消息数量变化
     */
    public UnreadListener unreadCallback;
    /**
     * Last unread total reported by the adapter or the server; every change is also pushed to
     * unreadCallback when one is set.
     */
    public int unreadCount;
    /**
     * One-based page of the last request; 1 means the list is replaced instead of appended to.
     */
    public int page;
    public InteractMessageAdapter adapter;
    public PageEventCallback viewModel;

    public MessageInteractFragment() {

    }

    @Override
    public ViewBinding createBinding() {
        return NestedListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        ((NestedListBinding) getBinding()).springLayout.setRefreshEnabled(true);
        ((NestedListBinding) getBinding()).springLayout.setLoadMoreEnabled(true);
        ((NestedListBinding) getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // Advances page before the request, so onInteractMessages sees the new page
                // number; pages are fixed at 30 items.
                viewModel.onPageScroll(++page, 30);
            }
        });
        adapter.listener = new InteractMessageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int total) {
                // The adapter passes the new unread total after a click, replacing the server's
                // count until the next response.
                unreadCount = total;
                if (null != unreadCallback) {
                    unreadCallback.onUnreadChanged(unreadCount);
                }
            }
        };
    }

    /**
     * Resets to page 1 so the next response replaces the list and may show the empty state.
     */
    public void refresh() {
        page = 1;
        viewModel.onPageScroll(page, 30);
    }

    @Override
    public void initViews() {
        // The view model must exist before refresh() and before initListeners can fire requests.
        viewModel = NoteViewModel.get(this, MessageViewModel.class);
        adapter = new InteractMessageAdapter(Objects.requireNonNull(getActivity()));
        ((NestedListBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((NestedListBinding) getBinding()).recyclerView.setAdapter(adapter);
        // Runs only after the adapter is attached, because the response writes into the adapter.
        refresh();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSystemMessages(@NonNull Bean<MessageList<SystemMessage>> bean) {

    }

    @Override
    public void onInteractMessages(@NonNull Bean<MessageList<InteractMessage>> bean) {
        // Responses with any other code are ignored, leaving the list and unread count as they
        // were.
        if (bean.getCode() == 200) {
            List<InteractMessage> list = bean.getData() != null ? bean.getData().getList() : null;
            if (list == null || list.isEmpty()) {
                // An empty later page keeps the loaded items; only an empty first page clears the
                // list and zeroes unread.
                if (page == 1) {
                    adapter.clearItems();
                    ((NestedListBinding) getBinding()).container.setVisibility(View.VISIBLE);
                    unreadCount = 0;
                    if (null != unreadCallback) {
                        unreadCallback.onUnreadChanged(unreadCount);
                    }
                }
            } else {
                if (page == 1) {
                    if (null != bean.getData() && null != bean.getData().getList()) {
                        adapter.setItems(bean.getData().getList());
                    }
                } else {
                    if (null != bean.getData() && null != bean.getData().getList()) {
                        adapter.addItems(bean.getData().getList());
                    }
                }
                ((NestedListBinding) getBinding()).container.setVisibility(View.GONE);
                // Reached only with a non-empty list, so getData() is not null here.
                unreadCount = bean.getData().getUnread();
                if (null != unreadCallback) {
                    unreadCallback.onUnreadChanged(unreadCount);
                }
            }
        }
    }

    @Override
    public void onMessageAction(@NonNull Bean<Object> bean) {
    }

    public interface UnreadListener {

        void onUnreadChanged(int total);
    }

}
