/*
 * Collects the views of a large screen layout under a FrameLayout root. These include a row of
 * icon ImageViews, many TextViews, several RecyclerViews, a cover RoundImageView, scrolling
 * containers, a TextSwitchView, a DragFloatActionView and a ConstraintLayout Group. No lookup
 * happens in this class: a caller passes every view into the constructor, after which the public
 * final fields are fixed references. getRoot returns the FrameLayout that must be attached to a
 * parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.DragFloatActionView;
import com.quadevik.comic.mvvm.view.widget.TextSwitchView;
import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * Typed as plain View, so only View members such as visibility and background are reachable
     * without a cast.
     */
    @NonNull
    public final View divider;
    /**
     * As a ConstraintLayout Group, changing its visibility or elevation applies to every view it
     * references. Toggle the group instead of setting those views one by one, or the group can
     * override them on the next layout.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final DragFloatActionView floatAction;
    /**
     * topContainer and bottomContainer are both FrameLayouts, like rootView, so take care not to
     * confuse them with the root when wiring.
     */
    @NonNull
    public final FrameLayout topContainer;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final TextView countText;
    @NonNull
    public final SpringScrollView scrollView;
    /**
     * listView, tabList, chapterList and commentList are all RecyclerViews. Each needs its own
     * adapter and layout manager, and nothing here ties them together.
     */
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RoundImageView coverImage;
    @NonNull
    public final RecyclerView tabList;
    @NonNull
    public final RecyclerView chapterList;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final TextSwitchView switchView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView vipText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RecyclerView commentList;
    /**
     * Like divider, this is a plain View reference, so it has no widget-specific API without a
     * cast.
     */
    @NonNull
    public final View emptyView;

    /**
     * The constructor takes forty-six positional parameters, most of them ImageView or TextView.
     * The compiler accepts any two same-typed arguments in swapped order, and each field then
     * holds whatever arrived in its named slot. Match arguments to parameter names one by one when
     * calling.
     */
    public MainScreenBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView, @NonNull ImageView randomIcon,
                             @NonNull View divider, @NonNull ConstraintLayout contentLayout, @NonNull Group contentGroup,
                             @NonNull DragFloatActionView floatAction, @NonNull FrameLayout topContainer,
                             @NonNull FrameLayout bottomContainer, @NonNull ImageView linkIcon, @NonNull ImageView backIcon,
                             @NonNull ImageView searchIcon, @NonNull ImageView settingIcon, @NonNull ImageView menuIcon,
                             @NonNull ImageView shareIcon, @NonNull ImageView closeIcon, @NonNull ImageView moreIcon,
                             @NonNull ImageView favoriteIcon, @NonNull TextView labelText, @NonNull TextView tipText,
                             @NonNull TextView countText, @NonNull SpringScrollView scrollView, @NonNull RecyclerView listView,
                             @NonNull RoundImageView coverImage, @NonNull RecyclerView tabList, @NonNull RecyclerView chapterList,
                             @NonNull SpringLayout springLayout, @NonNull TextView headerText, @NonNull TextSwitchView switchView,
                             @NonNull View maskView, @NonNull TextView priceText, @NonNull TextView unitText,
                             @NonNull TextView goldText, @NonNull TextView nameText, @NonNull TextView timeText,
                             @NonNull TextView stateText, @NonNull TextView hintText, @NonNull TextView vipText,
                             @NonNull TextView noticeText, @NonNull TextView replyText, @NonNull TextView footerText,
                             @NonNull TextView dateText, @NonNull TextView descText, @NonNull RecyclerView commentList,
                             @NonNull View emptyView, @NonNull TextView bottomText) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentGroup = contentGroup;
        this.floatAction = floatAction;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.moreIcon = moreIcon;
        this.favoriteIcon = favoriteIcon;
        this.countText = countText;
        this.scrollView = scrollView;
        this.listView = listView;
        this.coverImage = coverImage;
        this.tabList = tabList;
        this.chapterList = chapterList;
        this.springLayout = springLayout;
        this.switchView = switchView;
        this.priceText = priceText;
        this.goldText = goldText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.stateText = stateText;
        this.hintText = hintText;
        this.vipText = vipText;
        this.noticeText = noticeText;
        this.replyText = replyText;
        this.footerText = footerText;
        this.dateText = dateText;
        this.descText = descText;
        this.commentList = commentList;
        this.emptyView = emptyView;
    }

    /**
     * Returns rootView, the outer FrameLayout, rather than topContainer or bottomContainer.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
