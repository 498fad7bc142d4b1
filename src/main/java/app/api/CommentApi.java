package app.api;

import com.quadevik.comic.mvvm.model.bean.comment.CommentDetails;
import com.quadevik.comic.mvvm.model.bean.comment.CommentList;
import com.quadevik.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//评论读写，回复读写，评论留言

public interface CommentApi {

    //【模块】:展开评论回复
    @FormUrlEncoded
    @POST("comment/replies_list")
    Observable<Bean<ReplyList>> getReplies(@Field("commentId") String comment_id, @Field("anchor") String reply_id, @Field("page") int page, @Field("limit") int limit);
    //【模块】:点赞回复
    @FormUrlEncoded
    @POST("comment/star_reply")
    Observable<Bean<Object>> starReply(@Field("replyId") String reply_id, @Field("isLike") boolean flag);
    //【模块】:点赞评论
    //点赞
    @FormUrlEncoded
    @POST("comment/star_comment")
    Observable<Bean<Object>> starComment(@Field("commentId") String comment_id, @Field("isLike") boolean flag);
    //【模块】:评论提交
    @FormUrlEncoded
    @POST("comment/post_comment")
    Observable<Bean<Object>> postComment(@Field("bookId") String book_id, @Field("chapterId") String chapter_id, @Field("content") String content);
    //【模块】:回复提交
    @FormUrlEncoded
    @POST("comment/post_reply")
    Observable<Bean<Object>> postReply(@Field("commentId") String comment_id,
                                       @Field("replyId") String reply_id, @Field("toId") String tid, @Field("content") String content);
    //【模块】:评论列表
    @FormUrlEncoded
    @POST("comment/comment_list")
    Observable<Bean<List<CommentList>>> getCommentList(@Field("bookId") String book_id, @Field("type") int type, @Field("page")int page,
                                                       @Field("limit") int limit);
    //【模块】:评论详情
    @FormUrlEncoded
    @POST("comment/comment_detail")
    Observable<Bean<CommentDetails>> getCommentDetail(@Field("commentId") String comment_id);

}
