/*
 * Follows and unfollows a comic through a BookLikeRepository. Both calls answer with a string bean
 * and share one request helper. The follow answer reaches onTextLoaded, the unfollow answer
 * reaches onTextSaved, and failures go to view.onError.
 */
package app.viewmodel;


import com.melvitix.tools.bean.Bean;


import app.api.BookLikeRepository;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.PageApi;
import app.comic.api.TextCallback;
import app.comic.api.TextResultCallback;
import app.model.ErrorEvent;
import app.ui.base.BaseRepository;
import io.reactivex.Observable;

/**
 * Adds a comic to the user's shelf and takes it off: onTitle(comic id) sends comic/follow and
 * answers onTextLoaded, onContent(comic id) sends comic/unfollow and answers onTextSaved.
 * Offline: onError and ErrorEvent 99.
 */
public final class FollowViewModel extends BaseViewModel<TextResultCallback, PageApi> implements TextCallback {

    @Override
    public BaseRepository createState() {
        return new BookLikeRepository();
    }

    @Override
    public void onTitle(String comicId) {
        request(repository.followComic(comicId), bean -> view.onTextLoaded(bean));
    }

    @Override
    public void onContent(String comicId) {
        request(repository.unfollowComic(comicId), bean -> view.onTextSaved(bean));
    }

    /**
     * The helper is typed to Bean<String> rather than made generic, because both repository calls
     * answer with that type.
     */
    private void request(Observable<Bean<String>> call, Requests.Deliver<Bean<String>> deliver) {
        Requests.send(this, call, e -> view.onError(e), deliver);
    }
}
