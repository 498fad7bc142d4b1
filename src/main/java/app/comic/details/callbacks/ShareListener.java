/*
 * A no-argument function object run when the user confirms. It empties the tag view, then calls
 * saveHistory, then switches the screen to state 0. It returns Unit, as Function0 requires.
 */
package app.comic.details.callbacks;

import com.quadevik.comic.mvvm.view.activity.SearchActivity;

import java.util.ArrayList;

import app.tag.model.TagItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The search screen's "clear history" confirmation: the history tags go (the saved history too) and the screen returns
 * to its first state.
 */
public final class ShareListener implements Function0<Unit> {
    public final SearchActivity activity;

    public ShareListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getBinding().tagView.setTags(new ArrayList<TagItem>());
        activity.saveHistory();
        activity.showState(0);
        return Unit.INSTANCE;
    }
}
