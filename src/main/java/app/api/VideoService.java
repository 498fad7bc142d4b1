/*
 * Serves the video list from a Retrofit proxy built on its own client for a separate base URL, not
 * the shared one. getVideoList forwards currentPage and limit unchanged and returns the Observable
 * unsubscribed.
 */
package app.api;

import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import app.comic.api.PageTextApi;
import kotlin.jvm.internal.Intrinsics;

public final class VideoService extends BaseRepository implements PageTextApi {

    public final VideoApi api;

    public VideoService() {
        Object created = BaseApplication.createRetrofit("http://video.service.example/").create(VideoApi.class);
        Intrinsics.checkNotNullExpressionValue(created, "BaseApplication.createRe\u2026ApiUrl.Video::class.java)");
        api = (VideoApi) created;
    }

    @Override
    public Observable<Bean<String>> getVideoList(int currentPage, int limit) {
        return this.api.getVideoList(currentPage, limit);
    }
}
