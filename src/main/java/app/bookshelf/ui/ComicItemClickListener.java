/*
 * Opens the comic details screen when a comic tile is tapped, sending the tapped comic's id in a
 * Bundle under the key "id". The view and position arguments are not used, so the same listener
 * instance can serve every tile of a list.
 */
package app.bookshelf.ui;

import android.os.Bundle;
import android.view.View;

import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;

import app.ui.base.BaseBindingAdapter;
import app.util2.ActivityNavigator;
import app.ui.binding.RatioImageBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ComicItemClickListener implements BaseBindingAdapter.OnItemClickListener<RatioImageBinding, Comic> {

    @Override // app.base.BaseBindingAdapter.OnItemClickListener
    public void onItemClick(View view, RatioImageBinding ratioImageBinding, Comic comic, int i) {
        // Both the binding and the comic must be non-null; either null throws before any Bundle is
        // built or any navigation starts.
        Intrinsics.checkNotNullParameter(ratioImageBinding, "binding");
        Intrinsics.checkNotNullParameter(comic, "data");
        Bundle bundle = new Bundle();
        bundle.putString("id", comic.getId());
        ActivityNavigator.startActivityWithBundle(ComicDetailsActivity.class, bundle);
    }
}
