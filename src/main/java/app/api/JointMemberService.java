/*
 * Fetches joint-member data through its own Retrofit client, aimed at a separate base URL rather
 * than the shared one.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.JointMemberBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import app.comic.api.JointMemberSource;
import kotlin.jvm.internal.Intrinsics;

public final class JointMemberService extends BaseRepository implements JointMemberSource {
    public final JointMemberApi service = BaseApplication.createRetrofit("https://api.member.example").create(JointMemberApi.class);

    @Override
    public Observable<Bean<JointMemberBean>> fetchJointMember(String userId, String phone, String code) {
        // Only userId is null-checked; phone and code are passed through to createJointCode
        // without a check.
        Intrinsics.checkNotNullParameter(userId, "userId");
        return this.service.createJointCode(userId, phone, code);
    }
}
