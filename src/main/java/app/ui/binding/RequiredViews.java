/*
 * Resolves a child by id for a binding and throws NullPointerException when it is absent, naming
 * the id in package:id/name form from getResourceName.
 */
package app.ui.binding;

import android.view.View;

/**
 * Finds a view a binding requires: a layout without it fails at once, naming the missing id.
 */
final class RequiredViews {
    private RequiredViews() {
    }

    static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
