/*
 * Its methods carry plain values rather than Beans: a comment id with path and ints, a like flag,
 * reply text with image, location and device, and a comment id to delete.
 */
package app.comic.api;

public interface CommentActionCallback {
    void onRepliesLoaded(String commentId, String path, int visibility, int likeType);

    void setLikeState(String id, boolean isLike);

    void sendReply(String message, String imagePath, String location, String device);

    void deleteComment(String commentId);
}
