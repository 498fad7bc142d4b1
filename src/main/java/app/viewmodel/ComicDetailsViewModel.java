/*
 * Runs the comic details screen's four requests on a ComicService repository and passes each
 * answer to its own view method. The chapter request reuses ChapterViewModel.parse, so a non-200
 * or empty answer arrives at onChapterLoaded as a bean holding only the code and message. All
 * failures go to view.onError through the request helper at the end.
 */
package app.viewmodel;


import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.ChapterDetails;
import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.download.ComicDownloadBean;


import app.api.ComicService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.ComicApi;
import app.comic.api.ComicCallback;
import app.comic.api.ValueCallback2;
import app.model.ErrorEvent;
import app.ui.base.BaseRepository;
import io.reactivex.Observable;

/**
 * The comic details screen's requests: onTextResult(comic id) loads the comic (comic/detail),
 * onStringResult(comic id) its chapter list string (v/comic/chapter_list), onPairResult(comic id,
 * chapter id) one chapter (v/comic/chapter_detail, its string parsed as a Bean of ChapterDetails)
 * and onIndexChanged(type) the download info (my/download_handle). Offline: onError and ErrorEvent 99.
 */
public final class ComicDetailsViewModel extends BaseViewModel<ComicCallback, ComicApi> implements ValueCallback2 {

    @Override
    public BaseRepository createState() {
        return new ComicService();
    }

    @Override
    public void onTextResult(String comicId) {
        request(repository.getComic(comicId), bean -> view.onComicLoaded(bean));
    }

    @Override
    public void onStringResult(String comicId) {
        // Unlike the chapter request, the chapter list answer is handed to the view unparsed.
        request(repository.getChapterList(comicId), bean -> view.onStringResult(bean));
    }

    @Override
    public void onPairResult(String comicId, String chapterId) {
        request(repository.getChapterContent(comicId, chapterId),
                bean -> view.onChapterLoaded(ChapterViewModel.parse(bean, new ChapterTypeTokenB())));
    }

    @Override
    public void onIndexChanged(int type) {
        // The type is passed to the repository as given, and the answer goes to onDownloadLoaded
        // as received.
        request(repository.getDownloadInfo(type), bean -> view.onDownloadLoaded(bean));
    }

    private <T> void request(Observable<T> call, Requests.Deliver<T> deliver) {
        Requests.send(this, call, e -> view.onError(e), deliver);
    }
}
