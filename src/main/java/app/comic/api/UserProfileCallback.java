/*
 * Same UserInfo Bean as UserInfoCallback, delivered through onUserProfile, plus a Throwable on
 * error.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface UserProfileCallback {
    void onError(Throwable t);

    void onUserProfile(Bean<UserInfo> profile);
}
