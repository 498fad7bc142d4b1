package app.bookshelf.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.message.InteractMessage;
import com.quadevik.comic.mvvm.model.bean.message.MessageList;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SpringListBinding;
import app.comic.api.MessageListCallback;
import app.comic.api.PageEventCallback;
import app.ui.adapter.SystemMessageAdapter;
import app.viewmodel.MessageViewModel;
import app.ui.base.BaseBindingAdapter;
import app.base.BaseFragment;
import app.base.NoteViewModel;
import com.quadevik.comic.R;

public final class SystemMessageFragment extends BaseFragment implements MessageListCallback {
    public int page;
    public int unreadCount;
    public PageEventCallback viewModel;
    public SystemMessageAdapter adapter;
    public UnreadListener unreadListener;

    public void refreshData() {
        page = 1;
        PageEventCallback pageEventCallback = viewModel;
        if(pageEventCallback != null) {
            pageEventCallback.onPageSelected(1, 30);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onSystemMessages(Bean<MessageList<SystemMessage>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if(bean.getCode() == 200) {
            MessageList<SystemMessage> messageList = bean.getData();
            Collection<SystemMessage> systemMessages = messageList != null ? messageList.getList() : null;
            boolean isEmpty = systemMessages == null || systemMessages.isEmpty();
            if(isEmpty) {
                if(page == 1) {
                    SystemMessageAdapter systemMessageAdapter = adapter;
                    if(systemMessageAdapter != null) {
                        systemMessageAdapter.clearItems();
                        LinearLayout linearLayout = ((SpringListBinding) getBinding()).container;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llCommentNull");
                        linearLayout.setVisibility(View.VISIBLE);
                        unreadCount = 0;
                        UnreadListener unreadListener2 = unreadListener;
                        if(unreadListener2  != null) {
                            Intrinsics.checkNotNull(unreadListener2);
                            unreadListener2.onUnreadChanged(unreadCount);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            } else {
                if(page == 1) {
                    MessageList<SystemMessage> messageList2 = bean.getData();
                    if(messageList2 != null) {
                        List<SystemMessage> systemMessages2 = messageList2.getList();
                        if(systemMessages2 != null) {
                            BaseBindingAdapter baseBindingAdapter = adapter;
                            if(baseBindingAdapter != null) {
                                baseBindingAdapter.setItems(systemMessages2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    }
                } else {
                    MessageList<SystemMessage> messageList3 = bean.getData();
                    if(messageList3 != null) {
                        List<SystemMessage> systemMessages3 = messageList3.getList();
                        if(systemMessages3 != null) {
                            BaseBindingAdapter baseBindingAdapter2 = adapter;
                            if (baseBindingAdapter2 != null) {
                                baseBindingAdapter2.addItems(systemMessages3);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    }
                }
                LinearLayout linearLayout2 = ((SpringListBinding) getBinding()).container;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llCommentNull");
                linearLayout2.setVisibility(View.GONE);
                MessageList<SystemMessage> messageList4 = bean.getData();
                Integer unread = messageList4 != null ? messageList4.getUnread() : null;
                Intrinsics.checkNotNull(unread);
                unreadCount = unread.intValue();
                UnreadListener unreadListener3 = unreadListener;
                if(unreadListener3 != null) {
                    Intrinsics.checkNotNull(unreadListener3);
                    unreadListener3.onUnreadChanged(unreadCount);
                }
            }
        }
    }

    @Override
    public void onInteractMessages(Bean<MessageList<InteractMessage>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onMessageAction(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "e");
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_message_system, null, false);
        int i = R.id.ll_comment_null;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_comment_null);
        if (linearLayout == null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            i = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
            if (recyclerView == null) {
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                SpringLayout springLayout = (SpringLayout) view;
                SpringListBinding binding = new SpringListBinding(springLayout, linearLayout, recyclerView, springLayout);
                Intrinsics.checkNotNullExpressionValue(binding, "FragmentMessageSystemBin\u2026g.inflate(layoutInflater)");
                return binding;
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void initViews() {
       viewModel = (PageEventCallback) NoteViewModel.get(this,MessageViewModel.class);
       FragmentActivity fragmentActivity = getActivity();
       Intrinsics.checkNotNull(fragmentActivity);
       Intrinsics.checkNotNullExpressionValue(fragmentActivity,"activity!!");
       adapter = new SystemMessageAdapter(fragmentActivity);
       RecyclerView recyclerView = ((SpringListBinding) getBinding()).recyclerView;
       Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
       recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
       SpringListBinding binding = (SpringListBinding) getBinding();
       RecyclerView listView = binding.recyclerView;
       Intrinsics.checkNotNullExpressionValue(listView, "binding.rv");
       SystemMessageAdapter adapter2 = adapter;
       if(adapter2 != null) {
           listView.setAdapter(adapter2);
           refreshData();

       } else {
           Intrinsics.throwUninitializedPropertyAccessException("adapter");
           throw null;
       }
    }

    @Override
    public void initListeners() {
        ((SpringListBinding) getBinding()).springLayout.setRefreshEnabled(true);
        ((SpringListBinding) getBinding()).springLayout.setLoadMoreEnabled(true);
        ((SpringListBinding) getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                page++;
                PageEventCallback pageEventCallback = viewModel;
                if(pageEventCallback != null) {
                    pageEventCallback.onPageSelected(page, 30);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        });
        SystemMessageAdapter systemMessageAdapter = adapter;
        if(systemMessageAdapter != null) {
            systemMessageAdapter.listener = new SystemMessageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int messageId) {//实现SystemMessageAdapter.OnItemClickListener
                    unreadCount = messageId;
                    UnreadListener unreadListener2 = unreadListener;
                    if(unreadListener2 != null) {
                        Intrinsics.checkNotNull(unreadListener2);
                        unreadListener2.onUnreadChanged(unreadCount);
                    }
                }
            };
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public interface UnreadListener {
        void onUnreadChanged(int count);
    }
}
