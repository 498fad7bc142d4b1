/*
 * Shows one comment and a page of its replies through CommentDetailsViewModel without a
 * RecyclerView. show inflates and binds each item object into either the header or the reply
 * container. The view model answers through the CommentDetailCallback methods: onCommentDetails
 * replaces the header, onReplies rebuilds the reply rows or shows the empty row, and onActionDone
 * clears the reply box and reloads after a posted reply. A tapped reply row and the send button
 * share replyTarget, which is reset after each successful post. A shelf change for the shown comic
 * triggers the same reload.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.comment.CommentDetails;
import com.quadevik.comic.mvvm.model.bean.comment.Reply;
import com.quadevik.comic.mvvm.model.bean.comment.ReplyList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.NoteViewModel;
import app.comic.api.CommentActionCallback;
import app.comic.api.CommentDetailCallback;
import app.comic.core.config.AppConfig;
import app.comic.core.mvvm.view.util.AccountNavigator;
import app.comment.detail.holder.CommentDetailsHolder;
import app.comment.detail.holder.CommentReplyItem;
import app.comment.detail.holder.ReplyViewHolder;
import app.model.ErrorEvent;
import app.track.core.click.ClickTracker;
import app.ui.base.BaseActivity;
import app.ui.base.BaseDataItem;
import app.ui.base.OaidTimeLog;
import app.ui.binding.ChapterItemBinding2;
import app.util.ContextHelper;
import app.viewmodel.CommentDetailsViewModel;

/**
 * A comment and its replies, opened with the extras "commentId" and, from a message, "replyId"
 * (that reply leads the list): the comment with its comic (CommentDetailsHolder), the replies
 * (ReplyViewHolder rows, liked with their heart) or the empty row (CommentReplyItem), and the reply
 * box: a reply goes to the comment, or to the reply last tapped. Likes and follows need a user.
 */
public final class ComicCommentDetailsActivity extends BaseActivity<ViewBinding>
        implements CommentDetailCallback, CommentDetailsHolder.VibrationGate, ReplyViewHolder.ReplyActionListener {
    /** Replies shown (one page). */
    private static final int REPLY_LIMIT = 50;

    public String commentId;
    /**
     * Holds the reply id from the extras, or null when the screen was opened some other way. It is
     * passed again on every reload.
     */
    public String anchorId;
    /**
     * Declared as the callback interface, but initView fills it with a CommentDetailsViewModel.
     */
    public CommentActionCallback viewModel;
    public CommentDetails details;
    /** The reply being answered, or null for the comment itself. */
    public Reply replyTarget;

    private View root;
    private FrameLayout header;
    private LinearLayout replyList;
    private EditText replyInput;

    @Override
    public ViewBinding createBinding() {
        root = getLayoutInflater().inflate(R.layout.activity_comic_comment_details, null, false);
        return () -> root;
    }

    @Override
    public void initView() {
        commentId = getIntent().getStringExtra("commentId");
        anchorId = getIntent().getStringExtra("replyId");
        header = findViewById(R.id.fl_header);
        replyList = findViewById(R.id.ll_replies);
        replyInput = findViewById(R.id.et_reply);
        viewModel = NoteViewModel.get(this, CommentDetailsViewModel.class);
        // Must run after the views are found, because the answers are drawn into header and
        // replyList.
        load();
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_reply_send).setOnClickListener(this);
    }

    private void load() {
        // Without a comment id nothing is requested, and the screen stays empty.
        if (commentId != null) {
            // Always asks for page 1, so each reload replaces the whole list, and replies past
            // REPLY_LIMIT are never shown.
            viewModel.onRepliesLoaded(commentId, anchorId, 1, REPLY_LIMIT);
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_reply_send && commentId != null) {
            // Sends the target reply's id, or null to answer the comment itself. The third
            // argument is always null here.
            viewModel.sendReply(commentId, replyTarget != null ? replyTarget.getId() : null, null,
                    replyInput.getText().toString());
        }
    }

    /** Shows a list item in the parent as a list row would: its layout, binding and views. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void show(BaseDataItem item, ViewGroup parent) {
        // Inflated with attachToRoot false, so the view joins the parent only through addView
        // below, after it has been bound.
        View view = getLayoutInflater().inflate(item.getLayoutId(), parent, false);
        item.context = this;
        item.host = new OaidTimeLog(view);
        item.binding = item.createBinding(view);
        item.initView();
        // Added last, so the view appears already filled.
        parent.addView(view);
    }

    /** Likes and follows are a user's: without one the login opens instead. */
    @Override
    public boolean canVibrate() {
        if (AppConfig.userInfo == null) {
            AccountNavigator.INSTANCE.openLogin(this);
            return false;
        }
        return true;
    }

    /** A reply tapped: the next reply answers it. */
    @Override
    public void onItemChildClick(View view, ChapterItemBinding2 binding, Reply data, int adapterPosition) {
        // Kept until a reply posts successfully; tapping another reply replaces it.
        replyTarget = data;
        replyInput.setHint(getString(R.string.reply_to, data.getFromName()));
        replyInput.requestFocus();
    }

    @Override
    public void onCommentDetails(Bean<CommentDetails> bean) {
        // On a failed answer the earlier header and details stay as they were.
        if (bean.getCode() != 200 || bean.getData() == null) {
            ContextHelper.showToast(bean.getMsg());
            return;
        }
        details = bean.getData();
        CommentDetailsHolder holder = new CommentDetailsHolder(details, R.layout.article_item_2);
        holder.setListener(this);
        // Emptied first so that a reload does not stack a second header.
        header.removeAllViews();
        show(holder, header);
    }

    @Override
    public void onReplies(Bean<ReplyList> bean) {
        // A failed answer leaves the current rows in place and shows no message, unlike the
        // header's answer.
        if (bean.getCode() != 200 || bean.getData() == null) {
            return;
        }
        replyList.removeAllViews();
        if (bean.getData().getList() == null || bean.getData().getList().isEmpty()) {
            // A null or empty list shows a single CommentReplyItem with no data as the empty
            // state.
            show(new CommentReplyItem(null, 0, 2), replyList);
            return;
        }
        for (Reply reply : bean.getData().getList()) {
            ReplyViewHolder holder = new ReplyViewHolder(reply, R.layout.item_reply);
            // Each row gets this activity both as its comment state and for reply taps, and a
            // reply tap sets replyTarget.
            holder.setCommentState(this);
            holder.setActionListener(this);
            show(holder, replyList);
        }
    }

    /** A reply posted. */
    @Override
    public void onActionDone(Bean<Object> result) {
        ContextHelper.showToast(result.getMsg());
        // Only a success resets the box and the target and reloads. On failure, the typed text
        // stays so the user can send it again.
        if (result.getCode() == 200) {
            replyInput.setText("");
            replyInput.setHint(R.string.reply_hint);
            replyTarget = null;
            load();
        }
    }

    @Override
    public void onLikeDone(Bean<Object> result) {
    }

    @Override
    public void onDeleteDone(Bean<Object> result) {
    }

    @Override
    public void onError(Throwable t) {
    }

    /** The comic went onto or off the shelf (from the header): shown again with its new state. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfChanged(ErrorEvent<?> event) {
        // Reloads only for events 108 and 109 whose data, as text, equals the shown comic's id.
        // details must already be loaded, so an event that arrives before the header is ignored.
        if ((event.code == 108 || event.code == 109) && details != null && details.getBook() != null
                && String.valueOf(event.data).equals(details.getBook().getId())) {
            load();
        }
    }
}
