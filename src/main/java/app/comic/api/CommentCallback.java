/*
 * Callback with an error handler, two handlers with the same untyped Bean of Object signature, and
 * a handler for a Bean-wrapped CommentList list.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.comment.CommentList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface CommentCallback {

    void onError(Throwable throwable);

    void onSuccess(Bean<Object> result);

    void onResult(Bean<Object> result);

    void onCommentsLoaded(Bean<List<CommentList>> commentList);
}
