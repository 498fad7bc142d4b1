package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SpringListBinding2 implements ViewBinding {
    public final RecyclerView recyclerView;

    public final SpringLayout springContent;

    public final TextView titleText;

    public final Group group;

    public final SpringLayout root;


    /**
     * The last TextView is skipped; titleText comes from the third TextView, and the View and
     * ConstraintLayout are dropped.
     */
    public SpringListBinding2(SpringLayout root0, TextView textView, ConstraintLayout constraintLayout,
                              ImageView imageView, ImageView imageView1, RecyclerView recyclerView1,
                              SpringLayout springLayout, TextView textView1, TextView textView2, View view,
                              Group group1) {
        // The root and springContent are separate SpringLayout instances; getRoot() returns only
        // the first.
        this.root = root0;
        this.recyclerView = recyclerView1;
        this.springContent = springLayout;
        this.titleText = textView2;
        this.group = group1;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
