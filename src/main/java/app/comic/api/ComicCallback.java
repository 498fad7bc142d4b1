/*
 * Callback with one error handler and four data handlers, each receiving a Bean wrapping a
 * different payload: Comic, ChapterDetails, String and ComicDownloadBean.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.ChapterDetails;
import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.melvitix.tools.bean.Bean;

public interface ComicCallback {

    void onError(Throwable throwable);

    void onComicLoaded(Bean<Comic> comic);

    void onChapterLoaded(Bean<ChapterDetails> chapter);

    void onStringResult(Bean<String> result);

    void onDownloadLoaded(Bean<ComicDownloadBean> download);
}
