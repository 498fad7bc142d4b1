/*
 * Returns an RxJava Observable of Bean-wrapped JointMemberBean and takes three string arguments,
 * one of them the current page.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.JointMemberBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

public interface JointMemberSource {

    Observable<Bean<JointMemberBean>> fetchJointMember(String trackParams, String currentPage, String unionType);
}
