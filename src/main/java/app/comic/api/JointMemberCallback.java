/*
 * Receives a JointMemberBean wrapped in a Bean, or a Throwable through onError.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.JointMemberBean;
import com.melvitix.tools.bean.Bean;

public interface JointMemberCallback {
    void onError(Throwable t);

    void onJointMember(Bean<JointMemberBean> jointMember);
}
