/*
 * Binds the activity_recommend_list layout. inflate inflates it and hands the root to bind, which
 * fetches five children by id through RequiredViews.find and passes them to the constructor. bind
 * can also be called on its own with a root the caller already has. getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.quadevik.comic.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SpaceListBinding2 implements ViewBinding {
    public final FrameLayout frameContainer;

    public final ImageView image;

    public final SpaceRecyclerView spaceList;

    public final SpringLayout springLayout;

    public final TextView titleText;

    public final LinearLayout root;


    public SpaceListBinding2(LinearLayout root0, FrameLayout frameLayout, ImageView imageView,
                             SpaceRecyclerView spaceRecyclerView, SpringLayout springLayout1, TextView textView) {
        this.root = root0;
        this.frameContainer = frameLayout;
        this.image = imageView;
        this.spaceList = spaceRecyclerView;
        this.springLayout = springLayout1;
        this.titleText = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }


    /**
     * A null parent and attachToRoot false return the inflated root itself, not attached to any
     * parent.
     */
    public static SpaceListBinding2 inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_recommend_list, null, false));
    }

    /**
     * The root must be a LinearLayout for the cast. Each find result goes to the constructor
     * parameter in the same position. So fl_recommend_list becomes frameContainer, iv_back becomes
     * image, rv_recommend_list becomes spaceList, spring_layout becomes springLayout and
     * tv_recommend_list_title becomes titleText.
     */
    public static SpaceListBinding2 bind(View root) {
        return new SpaceListBinding2((LinearLayout) root, RequiredViews.find(root, R.id.fl_recommend_list),
                RequiredViews.find(root, R.id.iv_back), RequiredViews.find(root, R.id.rv_recommend_list),
                RequiredViews.find(root, R.id.spring_layout), RequiredViews.find(root, R.id.tv_recommend_list_title));
    }
}
