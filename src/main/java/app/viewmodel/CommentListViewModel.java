package app.viewmodel;


import com.melvitix.tools.bean.Bean;

import app.api.CommentRepositoryImpl;
import app.comic.api.CommentApi;
import app.comic.api.CommentCallback;
import app.comic.api.ThreeValueCallback;


import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.base.core.mvvm.ResultCallback;
import app.model.ErrorEvent;
import app.ui.base.BaseRepository;
import io.reactivex.Observable;

/**
 * A comic's comments: onRange(comic id, page, limit, sort) loads a page of comment/comment_list
 * (sort: the server's type, 1 most liked first) and answers onCommentsLoaded; onTriple(comic id,
 * chapter id, content) posts a comment (comment/post_comment) and answers onSuccess. Offline:
 * onError and ErrorEvent 99.
 */
public final class CommentListViewModel extends BaseViewModel<CommentCallback, CommentApi> implements ThreeValueCallback {

    @Override
    public BaseRepository createState() {
        return new CommentRepositoryImpl();
    }

    @Override
    public void onRange(String comicId, int page, int limit, int sort) {
        request(repository.getComments(comicId, page, limit, sort), bean -> view.onCommentsLoaded(bean));
    }

    @Override
    public void onTriple(String comicId, String chapterId, String content) {
        request(repository.postComment(comicId, chapterId, content), bean -> view.onSuccess(bean));
    }

    private interface Deliver<T> {
        void deliver(T bean);
    }

    private <T> void request(Observable<T> call, Deliver<T> deliver) {
        ResultCallback<T> callback = new ResultCallback<T>() {
            @Override
            public void onSuccess(T bean) {
                if (view != null) {
                    deliver.deliver(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onError(e);
                }
            }
        };
        Requests.send(currentContext(), call, callback);
    }
}
