/*
 * Binds a ConfigService repository to the launcher view and implements CompletionCallback, whose
 * onDone starts one config request. The request is subscribed on the io scheduler and observed on
 * the main thread. ResultObserver hands the outcome to the view's onConfig or onError.
 */
package app.comic.core.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.Config;

import app.api.ConfigService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.ResultCallback;
import app.base.core.mvvm.ResultObserver;
import app.comic.api.CompletionCallback;
import app.comic.api.ConfigApi;
import app.comic.api.ConfigCallback;
import app.ui.base.BaseRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher's view model: onDone fetches the remote config and answers the launcher with it or
 * with the failure.
 */
public final class LauncherViewModel extends BaseViewModel<ConfigCallback, ConfigApi> implements CompletionCallback {

    @Override
    public BaseRepository createState() {
        return new ConfigService();
    }

    @Override
    public void onDone() {
        // Each call starts an independent request, and its reply may land after the view has gone,
        // which is why both paths check the view for null before using it.
        repository.fetchConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<>(new ResultCallback<Bean<Config>>() {
                    @Override
                    public void onSuccess(Bean<Config> bean) {
                        if (view != null) {
                            view.onConfig(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                }));
    }
}
