/*
 * Binds the search screen inflated from R.layout.activity_search, whose LinearLayout root holds
 * the search input, icons, several lists, a TagView, a SpringLayout and a hint text. inflate
 * creates the view tree and passes it to bind, which looks up each child through
 * RequiredViews.find and hands them by position to the constructor. The constructor copies them
 * into final fields, and getRoot returns the root. Call inflate, or bind on an already inflated
 * tree, before using any field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.quadevik.comic.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class SearchPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout clearFrame;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView voiceIcon;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final FrameLayout filterFrame;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SpaceRecyclerView gridList;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final RecyclerView suggestionList;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView hintText;

    /**
     * Several parameters share a type (LinearLayouts, RecyclerViews, ImageViews), so only the
     * argument order in bind decides which view each field gets.
     */
    public SearchPageBinding(
            @NonNull LinearLayout root,
            @NonNull SpringScrollView springScrollView,
            @NonNull EditText searchInput,
            @NonNull FrameLayout clearFrame,
            @NonNull ImageView imageView,
            @NonNull ImageView searchIcon,
            @NonNull ImageView voiceIcon,
            @NonNull LinearLayout historyLayout,
            @NonNull FrameLayout filterFrame,
            @NonNull LinearLayout resultLayout,
            @NonNull LinearLayout tagLayout,
            @NonNull LinearLayout emptyLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull SpaceRecyclerView gridList,
            @NonNull RecyclerView historyList,
            @NonNull RecyclerView suggestionList,
            @NonNull SpringLayout springLayout,
            @NonNull TagView tagView,
            @NonNull TextView hintText
    ) {
        this.root = root;
        this.searchInput = searchInput;
        this.clearFrame = clearFrame;
        this.searchIcon = searchIcon;
        this.voiceIcon = voiceIcon;
        this.historyLayout = historyLayout;
        this.filterFrame = filterFrame;
        this.resultLayout = resultLayout;
        this.tagLayout = tagLayout;
        this.emptyLayout = emptyLayout;
        this.scrollView = scrollView;
        this.gridList = gridList;
        this.historyList = historyList;
        this.suggestionList = suggestionList;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }


    @NonNull
    public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the detached layout root,
        // whose layout_ attributes get no parent LayoutParams; the caller must attach getRoot()
        // itself.
        return bind(inflater.inflate(R.layout.activity_search, null, false));
    }

    @NonNull
    public static SearchPageBinding bind(@NonNull View root) {
        // Arguments map by position, not by name: R.id.et_search fills searchInput,
        // R.id.ivSearchDelete fills searchIcon, R.id.ivSearchClear fills voiceIcon, R.id.ll_ad
        // fills filterFrame, R.id.rv_like fills gridList, R.id.rv_result fills suggestionList and
        // R.id.tvCancel fills hintText. Java evaluates the cast first, so a root that is not a
        // LinearLayout throws ClassCastException before any lookup.
        return new SearchPageBinding((LinearLayout) root, null, RequiredViews.find(root, R.id.et_search),
                RequiredViews.find(root, R.id.fl_search), null, RequiredViews.find(root, R.id.ivSearchDelete),
                RequiredViews.find(root, R.id.ivSearchClear), RequiredViews.find(root, R.id.ll_search),
                RequiredViews.find(root, R.id.ll_ad), RequiredViews.find(root, R.id.ll_hot),
                RequiredViews.find(root, R.id.ll_history), RequiredViews.find(root, R.id.ll_like),
                RequiredViews.find(root, R.id.nsv_null), RequiredViews.find(root, R.id.rv_like),
                RequiredViews.find(root, R.id.rv_hot), RequiredViews.find(root, R.id.rv_result),
                RequiredViews.find(root, R.id.sl), RequiredViews.find(root, R.id.tag_view),
                RequiredViews.find(root, R.id.tvCancel));
    }
}
