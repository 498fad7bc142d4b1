package app.api;

import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import u1fab.u1d29.u1c0c;
import u1fab.u1d29.u1d11;
import u1fab.u1d29.u1d64;

/**
 * Lists welfare videos, paged by page and limit.
 */
public interface VideoApi {
    @u1d64
    @u1c0c("welfare/video/list")
    Observable<Bean<String>> getVideoList(@u1d11("page")int page,@u1d11("limit")int limit);
}
