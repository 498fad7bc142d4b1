/*
 * Sends the blind-box requests through the BlindBoxService that createState returns as the
 * repository. loadNote's answer goes into findBlindBoxData and reaches view.onBlindBoxLoaded
 * through the observer set up in createState. drawBlindBox uses a different Requests.send
 * overload, one that takes the current context and a BlindBoxCallback built on this view model.
 */
package app.viewmodel;


import androidx.lifecycle.MutableLiveData;

import com.quadevik.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;


import app.api.BlindBoxService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.base.core.mvvm.ResultCallback;
import app.comic.api.BlindBoxApi;
import app.ui.base.BaseRepository;

/**
 * The blind-box note screen's view model: loadNote finds a note written by the other sex, drawBlindBox puts the
 * user's note in. Each result reaches the view through its data object while the owner observes.
 */
public final class BlindBoxViewModel extends BaseViewModel<app.comic.api.BlindBoxCallback, BlindBoxApi> {

    public MutableLiveData<Bean<BlindBoxBean>> findBlindBoxData;

    public MutableLiveData<Bean<Object>> createBlindBoxData;

    @Override
    public BaseRepository createState() {
        findBlindBoxData = new MutableLiveData<>();
        createBlindBoxData = new MutableLiveData<>();
        // The owner is read only here. With no owner at this point, both data objects still exist
        // but get no observer, so values set on them never reach the view.
        if (owner != null) {
            findBlindBoxData.observe(owner, bean -> {
                if (view != null) {
                    view.onBlindBoxLoaded(bean);
                }
            });
            createBlindBoxData.observe(owner, bean -> {
                if (view != null) {
                    view.onBlindBoxAction(bean);
                }
            });
        }
        return new BlindBoxService();
    }

    public void loadNote(int sex) {
        // A failure goes to view.onError. A successful answer is stored in findBlindBoxData rather
        // than handed to the view directly.
        Requests.send(this, repository.getBlindBox(sex), e -> view.onError(e), findBlindBoxData::setValue);
    }

    @SuppressWarnings("unchecked")
    public void drawBlindBox(int age, String wechat, String city, String content, int sex) {
        request(repository.drawBlindBox(age, wechat, city, content, sex), new BlindBoxCallback(this));
    }

    private <T> void request(Observable<T> call, ResultCallback<T> callback) {
        Requests.send(currentContext(), call, callback);
    }
}
