/*
 * Relays a view click to the optional Function1 stored in a PresenterHolder's action field, after
 * recording the click with ClickTracker.
 */
package unnamed;

import android.view.View;

import app.dialog.PresenterHolder;
import app.track.core.click.ClickTracker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards a click to the holder's action; both variants behave the same.
public final class HandlerClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public HandlerClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ClickTracker.track(view);
                // The action is read at click time rather than captured in the constructor, so a
                // handler assigned to the holder later still runs; a null action makes the click a
                // tracked no-op.
                Function1 action = ((PresenterHolder) this.target).action;
                if (action != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    action.invoke(view);
                }
                break;
            }
            case 1: {
                ClickTracker.track(view);
                Function1 action = ((PresenterHolder) this.target).action;
                if (action != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    action.invoke(view);
                }
                break;
            }
            default:
                // Types other than 0 and 1 raise a NullPointerException through throw null.
                throw null;
        }
    }
}
