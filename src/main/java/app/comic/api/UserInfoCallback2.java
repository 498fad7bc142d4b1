/*
 * Callback receiving either a Throwable or a Bean wrapping UserInfo.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface UserInfoCallback2 {

    void onError(Throwable throwable);

    void onUserInfoLoaded(Bean<UserInfo> userInfo);
}
