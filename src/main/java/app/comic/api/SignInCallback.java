/*
 * Both the sign-in result and the sign-in status arrive as SignIn Beans; errors arrive as a
 * Throwable.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.SignIn;
import com.melvitix.tools.bean.Bean;

public interface SignInCallback {
    void onError(Throwable t);

    void onSignInSuccess(Bean<SignIn> data);

    void onSignInStatus(Bean<SignIn> status);
}
