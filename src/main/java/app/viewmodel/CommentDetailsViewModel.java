/*
 * Handles one comment's screen over a CommentRepositoryImpl: loading the comment with its replies,
 * liking it, and replying to it. Each answer goes to its own view method and each failure to
 * view.onError.
 */
package app.viewmodel;


import com.melvitix.tools.bean.Bean;

import app.api.CommentRepositoryImpl;
import app.comic.api.CommentActionCallback;
import app.comic.api.CommentApi;
import app.comic.api.CommentDetailCallback;


import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.model.ErrorEvent;
import app.ui.base.BaseRepository;
import io.reactivex.Observable;

/**
 * One comment and its replies: onRepliesLoaded(comment id, anchor reply id, page, limit) loads the
 * comment with its comic (comment/comment_detail, first page only, answering onCommentDetails) and a
 * page of replies (comment/replies_list, answering onReplies); setLikeState likes or unlikes the
 * comment (comment/star_comment, onLikeDone); sendReply(comment id, reply id, to id, content) posts
 * a reply (comment/post_reply, onActionDone). The server has no endpoint to delete a comment.
 * Offline: onError and ErrorEvent 99.
 */
public final class CommentDetailsViewModel extends BaseViewModel<CommentDetailCallback, CommentApi> implements CommentActionCallback {

    @Override
    public BaseRepository createState() {
        return new CommentRepositoryImpl();
    }

    @Override
    public void onRepliesLoaded(String commentId, String anchor, int page, int limit) {
        // The comment itself is fetched only with the first page; later pages fetch replies alone.
        // With page 1 the two requests go out one after the other, and nothing here orders their
        // answers, so onReplies may arrive before onCommentDetails.
        if (page == 1) {
            request(repository.getCommentDetail(commentId), bean -> view.onCommentDetails(bean));
        }
        request(repository.getReplies(commentId, anchor, page, limit), bean -> view.onReplies(bean));
    }

    @Override
    public void setLikeState(String commentId, boolean isLike) {
        // isLike is passed through as given, so the same call both likes and unlikes, and the view
        // gets onLikeDone either way.
        request(repository.setLiked(commentId, isLike), bean -> view.onLikeDone(bean));
    }

    @Override
    public void sendReply(String commentId, String replyId, String toId, String content) {
        request(repository.sendReply(commentId, replyId, toId, content), bean -> view.onActionDone(bean));
    }

    @Override
    public void deleteComment(String commentId) {
    }

    private <T> void request(Observable<T> call, Requests.Deliver<T> deliver) {
        Requests.send(this, call, e -> view.onError(e), deliver);
    }
}
