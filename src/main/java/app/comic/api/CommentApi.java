/*
 * Comment endpoints, each returning an RxJava Observable of a Bean: list a post's comments, read
 * one comment's detail and its replies, post a comment or a reply, and set a like.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.comment.CommentDetails;
import com.quadevik.comic.mvvm.model.bean.comment.CommentList;
import com.quadevik.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

/** 评论相关接口 */
public interface CommentApi {
    /**
     * Paged by page number and size, with sort passed as an int.
     */
    Observable<Bean<List<CommentList>>> getComments(
            String postId,
            int page,
            int size,
            int sort
    );


    Observable<Bean<CommentDetails>> getCommentDetail(String commentId);
    /**
     * Replies are requested with a string lastId as well as page and size.
     */
    Observable<Bean<ReplyList>> getReplies(
            String commentId,
            String lastId,
            int page,
            int size
    );
    /**
     * images is a single string, not a list, and the result is an untyped Bean.
     */
    Observable<Bean<Object>> postComment(
            String postId,
            String content,
            String images
    );
    Observable<Bean<Object>> sendReply(
            String commentId,
            String content,
            String images,
            String atUserId
    );
    /**
     * isLike is a boolean here, while IntStringCallback carries isLike as a String.
     */
    Observable<Bean<Object>> setLiked(
            String commentId,
            boolean isLike
    );
}
