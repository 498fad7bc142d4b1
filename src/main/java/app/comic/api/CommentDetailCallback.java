/*
 * Receives replies as a ReplyList Bean and the comment as a CommentDetails Bean, with separate
 * untyped Bean results for like, delete and other actions, and a Throwable on error.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.comment.CommentDetails;
import com.quadevik.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

public interface CommentDetailCallback {
    void onReplies(Bean<ReplyList> replies);

    void onActionDone(Bean<Object> result);

    void onError(Throwable t);

    void onCommentDetails(Bean<CommentDetails> details);

    void onLikeDone(Bean<Object> result);

    void onDeleteDone(Bean<Object> result);
}
