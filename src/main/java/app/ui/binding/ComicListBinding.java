/*
 * Builds the views of the leaderboard screen: a preview image, a framed header image and two
 * RecyclerViews. inflate creates the layout without a parent and passes it to bind. bind fetches
 * each child through RequiredViews.find and hands them to the constructor, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.quadevik.comic.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ComicListBinding implements ViewBinding {
    public final ImageView preview;
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final ImageView image;
    public final RecyclerView topList;
    public final RecyclerView bottomList;

    /**
     * guideline is accepted but not stored, and bind passes null for it.
     */
    public ComicListBinding(ConstraintLayout root,
                                  ImageView preview,
                                  FrameLayout frame,
                                  Guideline guideline,
                                  ImageView image,
                                  RecyclerView topList,
                                  RecyclerView bottomList) {
        this.root = root;
        this.preview = preview;
        this.frame = frame;
        this.image = image;
        this.topList = topList;
        this.bottomList = bottomList;
    }

    @Override
    public View getRoot() {
        return root;
    }


    public static ComicListBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout parameters from a container and
        // stays detached until the caller adds it somewhere.
        return bind(inflater.inflate(R.layout.activity_leaderboard, null, false));
    }

    public static ComicListBinding bind(View root) {
        // frame comes from fl_rank, image from iv_rank_head, topList from rv_rank_type and
        // bottomList from rv_rank_detail.
        return new ComicListBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.preview),
                RequiredViews.find(root, R.id.fl_rank), null, RequiredViews.find(root, R.id.iv_rank_head),
                RequiredViews.find(root, R.id.rv_rank_type), RequiredViews.find(root, R.id.rv_rank_detail));
    }
}
