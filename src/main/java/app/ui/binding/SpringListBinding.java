/*
 * Holds a SpringLayout root, a LinearLayout container, a RecyclerView and a second SpringLayout
 * field. Nothing is looked up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SpringListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final SpringLayout root;
    public final SpringLayout springLayout;
    public final LinearLayout container;

    /**
     * The first argument becomes root, which getRoot returns, and springLayout2 becomes
     * springLayout. Passing the same SpringLayout for both makes the two fields refer to one view.
     */
    public SpringListBinding(SpringLayout springLayout, LinearLayout container, RecyclerView recyclerView, SpringLayout springLayout2) {
        this.root = springLayout;
        this.container = container;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
