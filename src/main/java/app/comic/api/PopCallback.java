/*
 * Receives a PopSwitchBean and a PopContentBean through separate methods, plus a Throwable through
 * onError.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.PopContentBean;
import com.quadevik.comic.mvvm.model.bean.PopSwitchBean;
import com.melvitix.tools.bean.Bean;

public interface PopCallback {
    void onError(Throwable t);

    void onPopSwitch(Bean<PopSwitchBean> switchInfo);

    void onPopContent(Bean<PopContentBean> content);
}
