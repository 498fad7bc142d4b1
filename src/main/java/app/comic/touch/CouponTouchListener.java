/*
 * Receives a GestureDetector's callbacks for the coupon view. onDown records the raw pointer
 * position, and each scroll moves the view by the raw distance since the last recorded point. A
 * single tap chooses between the view's close and icon actions by hit-testing the close icon in
 * screen coordinates.
 */
package app.comic.touch;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.widget.CouponFloatView;

/**
 * Gestures on the floating coupon: dragging moves it, a tap on its close button runs clickClose and any other tap
 * clickIcon.
 */
public final class CouponTouchListener extends GestureDetector.SimpleOnGestureListener {
    public final CouponFloatView view;
    private float lastX;
    private float lastY;

    public CouponTouchListener(CouponFloatView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        lastX = e.getRawX();
        lastY = e.getRawY();
        // Reports the down as handled, which a touch handler that returns the detector's result
        // needs in order to keep getting the rest of the gesture.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Raw screen coordinates are used because the view itself moves; view-relative ones would
        // shift with each setX. For example, last x 100 and now 130 moves the view 30 px right,
        // and 130 becomes the new last x.
        view.setX(view.getX() + e2.getRawX() - lastX);
        view.setY(view.getY() + e2.getRawY() - lastY);
        lastX = e2.getRawX();
        lastY = e2.getRawY();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        View close = view.findViewById(R.id.iv_close);
        Rect bounds = new Rect();
        // getGlobalVisibleRect gives screen coordinates, the same space as getRawX, and returns
        // false when the icon is fully clipped. A hidden or clipped close icon therefore never
        // counts, and the tap goes to the icon action.
        boolean onClose = close.getVisibility() == View.VISIBLE && close.getGlobalVisibleRect(bounds)
                && bounds.contains((int) e.getRawX(), (int) e.getRawY());
        // Either action may be unset, so a tap on a view without that handler does nothing instead
        // of throwing.
        kotlin.jvm.functions.Function0<kotlin.Unit> action = onClose ? view.getClickClose() : view.getClickIcon();
        if (action != null) {
            action.invoke();
        }
        return true;
    }
}
