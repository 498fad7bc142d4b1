/*
 * Dialog that reports touches landing outside its window to an optional listener, while still
 * passing every touch to the normal Dialog handling so the usual cancel-on-outside-touch behavior
 * keeps working.
 */
package app.imagepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class TouchOutsideDialog extends Dialog {
    /**
     * Optional; when null, touches go straight to the default handling.
     */
    public OnOutsideTouchListener outsideListener;

    public TouchOutsideDialog(Context ctx, int theme) {
        super(ctx, theme);
        Intrinsics.checkNotNullParameter(ctx, "context");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (outsideListener != null) {
            Context ctx = getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "context");
            int x = (int) event.getX();
            int y = (int) event.getY();
            ViewConfiguration config = ViewConfiguration.get(ctx);
            Intrinsics.checkNotNullExpressionValue(config, "ViewConfiguration.get(context)");
            int slop = config.getScaledWindowTouchSlop();
            boolean outside = false;

            Window dialogWindow = getWindow();
            if (dialogWindow != null) {
                View decor = dialogWindow.getDecorView();
                // Coordinates are relative to the decor view, and a touch counts as outside only
                // beyond the touch slop on some side. Example: slop 16 and width 1080 mark x =
                // 1100 or x = -20 as outside, but not x = 1090 or x = -10.
                if (x >= -slop && y >= -slop) {
                    Intrinsics.checkNotNullExpressionValue(decor, "decorView");
                    if (x > decor.getWidth() + slop || y > decor.getHeight() + slop) {
                        outside = true;
                    }
                } else {
                    outside = true;
                }
            }

            if (outside) {
                Intrinsics.checkNotNull(outsideListener);
                outsideListener.onOutsideTouch();
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnOutsideTouchListener {
        void onOutsideTouch();
    }
}
