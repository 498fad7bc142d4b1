/*
 * Marks an OpenBookView as closable once its open animation ends.
 */
package app.ui.view.custom.widget.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quadevik.comic.mvvm.view.widget.OpenBookView;

/**
 * The book is open: a touch may close it now.
 */
public final class BookOpenListener extends AnimatorListenerAdapter {
    public final OpenBookView view;

    public BookOpenListener(OpenBookView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Set only at the end. Animator also calls onAnimationEnd after a cancel, so a cancelled
        // opening still makes the book closable.
        view.closable = true;
    }
}
