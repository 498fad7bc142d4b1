/*
 * Turns the detector's callbacks into moves and taps of one DragFloatActionView.
 */
package app.ui.view.floating.drag.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvitix.tools.R;
import com.quadevik.comic.mvvm.view.widget.DragFloatActionView;

/**
 * Gestures on a DragFloatActionView's images: a drag moves the view with the finger, a tap on the
 * icon runs its clickIcon and a tap on the close image its clickClose.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final DragFloatActionView view;

    public GestureListener(DragFloatActionView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        // This is the detector's result for the down event, so a touch handler that passes it on
        // keeps receiving the gesture.
        return true;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is the previous position minus the current one, so the view follows the
        // finger. With lastX 100, a 12 px move to the right gives distanceX -12 and x 112.
        view.setX(view.getLastX() - distanceX);
        view.setY(view.getLastY() - distanceY);
        return true;
    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        if (view.getTouchedView() == null) {
            return false;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> action =
                view.getTouchedView().getId() == R.id.iv_close ? view.getClickClose() : view.getClickIcon();
        if (action != null) {
            action.invoke();
        }
        return true;
    }
}
