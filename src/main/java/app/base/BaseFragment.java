/*
 * Fixes the order each page fragment runs through: registered with EventBus from onCreate until
 * onDestroy, its view taken from createBinding in onCreateView, then the three hooks in
 * onViewCreated. Subclasses must implement createBinding and may override the empty hooks, onEvent
 * and onClick. getBinding returns null until onCreateView has run.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's tab and page fragments: shows the binding that createBinding makes, then runs
 * initViews, initListeners and loadData. Registered with EventBus while created.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment implements View.OnClickListener {
    private B binding;
    public boolean darkMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same object registers twice, so the check keeps a repeated
        // registration from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses rely on this order: ShelfEditFragment creates its adapter in initViews and
        // sets its listener in initListeners, so swapping the calls would touch an adapter not yet
        // set.
        initViews();
        initListeners();
        loadData();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public B getBinding() {
        return binding;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
    }

    /**
     * Empty so that fragments passing themselves as click listener, as ShelfEditFragment does,
     * handle clicks by overriding it.
     */
    @Override
    public void onClick(View view) {
    }

    public abstract B createBinding();

    public void initViews() {
    }

    public void initListeners() {
    }

    public void loadData() {
    }
}
