/*
 * Removes the checked rows from the history fragment's list and deletes them from the database, as
 * a no-argument Kotlin function. invoke walks the adapter's checkedStates and items by the same
 * index. It keeps the unchecked items in the adapter and passes the checked ones to the history
 * DAO's deleteInTx. Then it has the fragment reload, update its toolbar and count, shows a toast,
 * and leaves edit mode once no rows remain.
 */
package app.bookshelf.ui;

import androidx.fragment.app.FragmentActivity;

import com.quadevik.comic.mvvm.model.bean.dto.DaoSession;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import java.util.ArrayList;

import app.ui.base.BaseBindingAdapter;
import core.app.main.data.db.DbHolder;
import app.ui.adapter.ShelfHistoryAdapter;
import app.ui.ToolbarVisibilityListener;
import app.util.ContextHelper;
import app.util.StringUtils;
import com.quadevik.comic.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Removes the checked entries from the history list and deletes them from the database.
 */
public final class DeleteHistoryTask extends Lambda<Unit> implements Function0<Unit> {

    public final FragmentActivity activity;
    public final HistoryFragment fragment;

    public DeleteHistoryTask(FragmentActivity activity, HistoryFragment historyFragment) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.fragment = historyFragment;
    }

    @Override
    public Unit invoke() {
        ShelfHistoryAdapter historyAdapter = this.fragment.adapter;
        DtoComicHistoryDao dtoComicHistoryDao = null;
        if (historyAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        ArrayList target = new ArrayList();
        ArrayList list = new ArrayList();
        // Items are paired with checkedStates by index, so items must hold at least as many
        // entries as checkedStates; states [true, false, true] over A, B, C give target A, C and
        // list B.
        int size = historyAdapter.checkedStates.size();
        for (int i = 0; i < size; i++) {
            if (historyAdapter.checkedStates.get(i).booleanValue()) {
                target.add(historyAdapter.items.get(i));
            } else {
                list.add(historyAdapter.items.get(i));
            }
        }
        // The adapter shows only the unchecked items before the database delete is attempted.
        historyAdapter.setItems(list);
        DaoSession session = DbHolder.daoSession;
        if (session != null) {
            dtoComicHistoryDao = session.getDtoComicHistoryDao();
        }
        Intrinsics.checkNotNullParameter(target, "d");
        // Any exception from the batch delete is printed and not rethrown, so the refresh, toast
        // and toolbar steps below still run.
        try {
            dtoComicHistoryDao.deleteInTx(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.fragment.reloadList();
        this.fragment.updateToolbar();
        this.fragment.refreshCount();
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "it");
        // message shown after the entries were deleted
        String string = this.fragment.getString(R.string.delete_success);
        // A null string shows an empty toast; otherwise its line ends are made uniform first.
        ContextHelper.showToast(string != null ? StringUtils.format(string, "lf") : "");
        // The adapter is read again after reloadList, so the empty check sees the list the
        // fragment now shows.
        BaseBindingAdapter baseBindingAdapter = this.fragment.adapter;
        if (baseBindingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Edit mode ends only when the deletion left no rows.
        if (baseBindingAdapter.getItemCount() == 0) {
            this.fragment.setEditMode(false);
        }
        ToolbarVisibilityListener toolbarVisibilityListener = this.fragment.listener;
        if (toolbarVisibilityListener != null) {
            toolbarVisibilityListener.onHide();
        }
        return Unit.INSTANCE;
    }
}
