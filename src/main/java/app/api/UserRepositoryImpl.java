/*
 * User repository that sends tourist login through a Retrofit-generated UserApi service after a
 * null check.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.comic.api.UserInfoSource;
import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import kotlin.jvm.internal.Intrinsics;

public final class UserRepositoryImpl extends BaseRepository implements UserInfoSource {

    /**
     * Built once in the constructor and reused for every call.
     */
    public final UserApi userApi;

    public UserRepositoryImpl() {
        // Needs BaseApplication's Retrofit to be set up before construction.
        Object create = BaseApplication.getRetrofit().create(UserApi.class);
        // Throws straight away if create returned null.
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…(ApiUrl.User::class.java)");
        this.userApi = (UserApi) create;
    }

    @Override
    public Observable<Bean<UserInfo>> touristLogin(String ssis) {
        Intrinsics.checkNotNullParameter(ssis, "ssis");
        // Goes to the touristLogin endpoint, passing ssis through after the null
        // check.
        return this.userApi.touristLogin(ssis);
    }
}
