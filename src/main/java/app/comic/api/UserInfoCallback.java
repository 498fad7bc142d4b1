/*
 * Receives a UserInfo Bean through onUserInfo, or a Throwable on error.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface UserInfoCallback {
    void onError(Throwable t);

    void onUserInfo(Bean<UserInfo> user);
}
