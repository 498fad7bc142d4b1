package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * Tourist login giving the user profile, delivered as an Observable so callers choose the threads and must
 * subscribe to trigger anything.
 */
public interface UserInfoSource {

    Observable<Bean<UserInfo>> touristLogin(String ssid);
}
