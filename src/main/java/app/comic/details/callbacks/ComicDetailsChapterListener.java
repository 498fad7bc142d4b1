/*
 * Handles a tap on a chapter card on the comic details screen. A chapter with status 1 needs a
 * signed-in user, so with no userInfo the login prompt is shown instead. Otherwise the chapter at
 * the tapped position is opened, and if a chapter manager exists and its dialog is showing, that
 * dialog is dismissed.
 */
package app.comic.details.callbacks;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.ChapterList;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;

import app.ui.base.BaseBindingAdapter.OnItemClickListener;
import app.imagepicker.DialogHelper;
import app.ui.binding.CardItemBinding2;
import app.comic.core.mvvm.view.widget.dialog.ChapterManager;
import kotlin.jvm.internal.Intrinsics;

public final class ComicDetailsChapterListener implements OnItemClickListener {
    public final ComicDetailsActivity activity;

    public ComicDetailsChapterListener(ComicDetailsActivity comicDetailsActivity) {
        this.activity = comicDetailsActivity;
    }

    @Override
    public void onItemClick(View view, Object binding, Object item, int position) {
        CardItemBinding2 cardItemBinding2 = (CardItemBinding2) binding;
        ChapterList chapterList = (ChapterList) item;
        Intrinsics.checkNotNullParameter(cardItemBinding2, "binding");
        Intrinsics.checkNotNullParameter(chapterList, "data");
        // Opens for any status other than 1, or for status 1 when userInfo is set; status 1 with
        // null userInfo falls through to the login prompt.
        if (chapterList.getStatus() != 1 || this.activity.userInfo != null) {
            ComicDetailsActivity comicDetailsActivity = this.activity;
            int defaultTag = ComicDetailsActivity.DEFAULT_TAG;
            comicDetailsActivity.tryOpenChapter(position);
            ChapterManager chapterManager = this.activity.chapterManager;
            if (chapterManager != null) {
                DialogHelper dialogHelper = chapterManager.dialogHelper;
                // A chapter manager without a dialog helper fails here with a null-check exception
                // rather than being skipped.
                Intrinsics.checkNotNull(dialogHelper);
                if (dialogHelper.isShowing()) {
                    DialogHelper dialogHelper2 = chapterManager.dialogHelper;
                    Intrinsics.checkNotNull(dialogHelper2);
                    dialogHelper2.dismiss();
                    return;
                }
                return;
            }
            return;
        }
        ComicDetailsActivity.showLoginRequired(this.activity);
    }
}
