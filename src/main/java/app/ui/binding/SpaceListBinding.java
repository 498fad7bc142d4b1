/*
 * Binds a list screen. inflate loads fragment_home_free detached and passes it to bind. bind
 * resolves a frame, a SpaceRecyclerView and a SpringLayout by id through RequiredViews.find, and
 * casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.quadevik.comic.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SpaceListBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final SpaceRecyclerView recyclerView;
    public final LinearLayout rootView;
    public final SpringLayout springLayout;

    public SpaceListBinding(LinearLayout rootView, FrameLayout frameLayout, SpaceRecyclerView recyclerView, SpringLayout springLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }


    /**
     * A null parent with attachToRoot false returns a detached tree, so the caller attaches
     * getRoot.
     */
    public static SpaceListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_free, null, false));
    }

    /**
     * After the root cast, fl_free, rv_free and spring_layout are looked up left to right.
     */
    public static SpaceListBinding bind(View root) {
        return new SpaceListBinding((LinearLayout) root, RequiredViews.find(root, R.id.fl_free),
                RequiredViews.find(root, R.id.rv_free), RequiredViews.find(root, R.id.spring_layout));
    }
}
