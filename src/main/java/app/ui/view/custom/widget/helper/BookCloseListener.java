/*
 * Ends the book's close animation: it clears closable and then calls the open listener's
 * onBookClosed, if one is set.
 */
package app.ui.view.custom.widget.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quadevik.comic.mvvm.view.widget.OpenBookView;

/**
 * The book is closed: no more closing, and the open listener is told.
 */
public final class BookCloseListener extends AnimatorListenerAdapter {
    public final OpenBookView view;

    public BookCloseListener(OpenBookView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared before the callback, so onBookClosed already sees the book as not closable.
        view.closable = false;
        if (view.openListener != null) {
            view.openListener.onBookClosed();
        }
    }
}
