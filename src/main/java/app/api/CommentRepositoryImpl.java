/*
 * Comment repository that checks arguments and then hands each call straight to a
 * Retrofit-generated CommentApi service, returning its Observable untouched.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.comment.CommentDetails;
import com.quadevik.comic.mvvm.model.bean.comment.CommentList;
import com.quadevik.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import kotlin.jvm.internal.Intrinsics;

public final class CommentRepositoryImpl extends BaseRepository implements app.comic.api.CommentApi {

    /**
     * Created once in the constructor and shared by every method.
     */
    public final CommentApi commentApi;

    public CommentRepositoryImpl() {
        // BaseApplication's Retrofit must already be set up when this repository is built, or
        // creation fails here.
        Object create = BaseApplication.getRetrofit().create(CommentApi.class);
        // Fails at once with an exception naming the expression if create returned null.
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…iUrl.Comment::class.java)");
        this.commentApi = (CommentApi) create;
    }

    @Override
    public Observable<Bean<List<CommentList>>> getComments(String bookId, int page, int limit, int sort) {
        // Null checks throw before any request is built, so a null bookId never reaches the
        // network.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Argument order differs from this method's own: sort goes before page and limit.
        return this.commentApi.getCommentList(bookId, sort, page, limit);
    }

    @Override
    public Observable<Bean<CommentDetails>> getCommentDetail(String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        return this.commentApi.getCommentDetail(commentId);
    }

    @Override
    public Observable<Bean<ReplyList>> getReplies(String commentId, String replyId, int page, int limit) {
        // No null checks here, so any of the four arguments can pass through as given.
        return this.commentApi.getReplies(commentId, replyId, page, limit);
    }

    @Override
    public Observable<Bean<Object>> setLiked(String commentId, boolean isLiked) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        return this.commentApi.starComment(commentId, isLiked);
    }

    @Override
    public Observable<Bean<Object>> postComment(String bookId, String chapterId, String content) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(content, "content");
        return this.commentApi.postComment(bookId, chapterId, content);
    }

    @Override
    public Observable<Bean<Object>> sendReply(String commentId, String replyId, String replyUserId, String content) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(content, "content");
        return this.commentApi.postReply(commentId, replyId, replyUserId, content);
    }
}
