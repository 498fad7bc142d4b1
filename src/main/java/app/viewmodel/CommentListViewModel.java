/*
 * Loads a comic's comments a page at a time and posts new ones through a CommentRepositoryImpl.
 * Both answers go to the view unchanged, and both failures go to view.onError.
 */
package app.viewmodel;


import com.melvitix.tools.bean.Bean;

import app.api.CommentRepositoryImpl;
import app.comic.api.CommentApi;
import app.comic.api.CommentCallback;
import app.comic.api.ThreeValueCallback;


import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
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
        // page, limit and sort go to the repository in this order, with no checks here.
        request(repository.getComments(comicId, page, limit, sort), bean -> view.onCommentsLoaded(bean));
    }

    @Override
    public void onTriple(String comicId, String chapterId, String content) {
        // onSuccess receives the answer bean as it comes from the repository.
        request(repository.postComment(comicId, chapterId, content), bean -> view.onSuccess(bean));
    }

    private <T> void request(Observable<T> call, Requests.Deliver<T> deliver) {
        Requests.send(this, call, e -> view.onError(e), deliver);
    }
}
