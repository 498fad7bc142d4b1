/*
 * Extends Kotlin's Lambda with arity 0 and implements Function0, so it can stand where Kotlin code
 * expects a () -> Unit, as the confirm dialog's callback does.
 */
package app.bookshelf.ui;

import com.quadevik.comic.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The confirm dialog's action on the favourites page: unfollows the checked comics, their ids
 * joined by commas in one request (comic/batch_unfollow); onUrlLoaded then removes the rows.
 */
public final class SelectedIdsTask extends Lambda<Unit> implements Function0<Unit> {
    public final ShelfCollectionFragment fragment;

    public SelectedIdsTask(ShelfCollectionFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        List<String> ids = new ArrayList<>();
        // selection and items are read at the same index, so they must be the same length and in
        // step, and each checked item must be a Comic. For example, checked ids 12 and 34 give
        // "12,34".
        for (int i = 0; i < fragment.adapter.selection.size(); i++) {
            if (fragment.adapter.selection.get(i)) {
                ids.add(((Comic) fragment.adapter.items.get(i)).getId());
            }
        }
        fragment.viewModel.onLabelChanged(String.join(",", ids));
        return Unit.INSTANCE;
    }
}
