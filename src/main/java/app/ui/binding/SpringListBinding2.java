/*
 * Inflates the fragment_youliao layout, whose root is a SpringLayout. inflate passes that root and
 * ten children, found through RequiredViews.find, to an eleven-argument constructor. The binding
 * keeps the root, a RecyclerView, an inner SpringLayout, one text and a Group.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.quadevik.comic.R;

public final class SpringListBinding2 implements ViewBinding {
    public final RecyclerView recyclerView;

    public final SpringLayout springContent;

    public final TextView titleText;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view
     * it references, so one call shows or hides all of them.
     */
    public final Group group;

    public final SpringLayout root;


    /**
     * Arguments are positional and several share a type. In the order inflate uses, recyclerView
     * is rv_video, springContent is spring_content and group is group_youliao_vip.
     */
    public SpringListBinding2(SpringLayout root0, TextView textView, ConstraintLayout constraintLayout,
                              ImageView imageView, ImageView imageView1, RecyclerView recyclerView1,
                              SpringLayout springLayout, TextView textView1, TextView textView2, View view,
                              Group group1) {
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

    /** The video feed tab (fragment_youliao): the paged video list, and the members-only prompt over it. */
    public static SpringListBinding2 inflate(LayoutInflater inflater) {
        // The inflated root is cast to SpringLayout before any child is searched, so a different
        // root type throws ClassCastException first.
        SpringLayout root = (SpringLayout) inflater.inflate(R.layout.fragment_youliao, null, false);
        return new SpringListBinding2(root, RequiredViews.find(root, R.id.tv_youliao_title),
                RequiredViews.find(root, R.id.cl_youliao), RequiredViews.find(root, R.id.iv_youliao_bg),
                RequiredViews.find(root, R.id.iv_youliao_lock), RequiredViews.find(root, R.id.rv_video),
                RequiredViews.find(root, R.id.spring_content), RequiredViews.find(root, R.id.tv_youliao_tip),
                RequiredViews.find(root, R.id.rvProduct), RequiredViews.find(root, R.id.v_youliao_mask),
                RequiredViews.find(root, R.id.group_youliao_vip));
    }
}
