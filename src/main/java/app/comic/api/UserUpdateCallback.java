/*
 * Receives either a String Bean or a UserInfo Bean through separate methods, or a Throwable on
 * error.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface UserUpdateCallback {
    void onError(Throwable t);

    void onStringResult(Bean<String> result);

    void onUserInfo(Bean<UserInfo> user);
}
