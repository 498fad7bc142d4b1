package app.api;

import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import app.comic.api.PageTextApi;
import u19a9.u1867.u1d9c.u1862;

/**
 * Uses a separate video base URL rather than the shared instance.
 */
public final class VideoService extends BaseRepository implements PageTextApi {

    public final VideoApi api;

    public VideoService() {
        Object created = BaseApplication.createRetrofit("http://video.service.example/").create(VideoApi.class);
        u1862.Ỏ(created, "BaseApplication.createRe\u2026ApiUrl.Video::class.java)");
        api = (VideoApi) created;
    }

    @Override
    public Observable<Bean<String>> getPageText(int currentPage, int limit) {
        return this.api.getVideoList(currentPage, limit);
    }
}
