/*
 * Three RxJava Observable sources: Bean-wrapped AD lists selected by a page tag string, plus
 * argument-free fetches of a Bean of PopSwitchBean and a Bean of PopContentBean.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.AD;
import com.quadevik.comic.mvvm.model.bean.PopContentBean;
import com.quadevik.comic.mvvm.model.bean.PopSwitchBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

public interface PopupSource {

    Observable<Bean<List<AD>>> fetchAds(String pageTag);

    Observable<Bean<PopSwitchBean>> fetchPopSwitch();

    Observable<Bean<PopContentBean>> fetchPopContent();
}
