/*
 * Fetches the view model from the owner's store. A BaseViewModel gets its owner and view again on
 * every call, but its repository only the first time, so a retained view model keeps its
 * repository when a new screen takes it.
 */
package app.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.base.core.mvvm.BaseViewModel;

/**
 * Makes a screen's view model: the screen (activity or fragment) becomes its owner and view, and
 * its repository is created.
 */
public final class NoteViewModel {
    private NoteViewModel() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewModel> T get(ViewModelStoreOwner owner, Class<T> cls) {
        T viewModel = new ViewModelProvider(owner).get(cls);
        if (viewModel instanceof BaseViewModel) {
            BaseViewModel<Object, Object> model = (BaseViewModel<Object, Object>) viewModel;
            // The owner must also be a LifecycleOwner or this cast throws. It is set before
            // createState because RecommendViewModel's createState observes LiveData with it.
            model.owner = (LifecycleOwner) owner;
            model.view = owner;
            if (model.repository == null) {
                model.repository = model.createState();
            }
        }
        return viewModel;
    }
}
