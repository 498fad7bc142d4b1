/*
 * Receives a MyInfo Bean through onMyInfo, or a Throwable through onError.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

public interface MyInfoCallback {
    void onError(Throwable t);

    void onMyInfo(Bean<MyInfo> info);
}
