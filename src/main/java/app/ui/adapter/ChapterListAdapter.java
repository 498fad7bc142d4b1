/*
 * A click listener bound to one reply, which is fixed at construction.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.quadevik.comic.mvvm.model.bean.comment.Reply;
import com.quadevik.comic.mvvm.view.activity.ComicCommentDetailsActivity;

import app.track.core.click.ClickTracker;
import app.util2.ActivityNavigator;

/**
 * A reply line under a comment (ReplyAdapter) tapped: the comment's page opens with this reply leading its replies.
 */
public final class ChapterListAdapter implements View.OnClickListener {
    public final Reply reply;

    public ChapterListAdapter(Reply reply) {
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        // The tap is recorded before navigating.
        ClickTracker.track(v);
        Bundle bundle = new Bundle();
        // Both ids are read from the reply itself, so holding the reply is enough to open the
        // page.
        bundle.putString("commentId", reply.getCommentId());
        bundle.putString("replyId", reply.getId());
        ActivityNavigator.startActivityWithBundle(ComicCommentDetailsActivity.class, bundle);
    }
}
