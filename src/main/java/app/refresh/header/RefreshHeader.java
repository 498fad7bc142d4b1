/*
 * Base for refresh headers: the constructor calls createView and keeps its result in view, so
 * createView runs before any subclass field is set. Subclasses handle the pull offset, release and
 * reset.
 */
package app.refresh.header;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class RefreshHeader {
    public final View view;

    public RefreshHeader(@NonNull Context context) {
        view = createView(context);
    }

    abstract public View createView(@NonNull Context context);

    abstract public void onPull(float offset);

    abstract public void onRelease();

    abstract public void onReset();
}
