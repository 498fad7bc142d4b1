/*
 * Its only state is listener, which stays null until something assigns it. The listener is typed
 * for ComicItemBinding2 rows that carry PayItem data.
 */
package app.ui.adapter;

import com.quadevik.comic.mvvm.model.bean.PayItem;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.ComicItemBinding2;

/**
 * The list of pay items on ComicItemBinding2 rows whose taps PayItemClickListener2 passes on: it holds
 * only their item listener.
 */
public final class WebChromeClientImpl {
    public BaseBindingAdapter.OnItemClickListener<ComicItemBinding2, PayItem> listener;
}
