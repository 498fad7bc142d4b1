/*
 * Builds its binding in one call through inflate, or from views the caller already has through the
 * constructor. When inflate builds it, root and springLayout hold the same SpringLayout object, so
 * any change made through one is seen through the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.quadevik.comic.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class NestedListBinding implements ViewBinding {
    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final SpringLayout springLayout;

    public final SpringLayout root;


    public NestedListBinding(SpringLayout root0, LinearLayout linearLayout, RecyclerView recyclerView1,
                             SpringLayout springLayout1) {
        this.root = root0;
        this.container = linearLayout;
        this.recyclerView = recyclerView1;
        this.springLayout = springLayout1;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates fragment_message_system: the SpringLayout root, the empty state (ll_comment_null) and the list (rv). */
    public static NestedListBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, unattached.
        View root = inflater.inflate(R.layout.fragment_message_system, null, false);
        // The root is passed twice, once as root and once as springLayout. The children are not
        // null-checked: an id missing from the layout leaves its field null, and a view of another
        // class makes its cast throw ClassCastException.
        return new NestedListBinding((SpringLayout) root, (LinearLayout) root.findViewById(R.id.ll_comment_null),
                (RecyclerView) root.findViewById(R.id.rv), (SpringLayout) root);
    }
}
