/*
 * Binds one Recommend entry into a home-feed section made of a header row and a three-column grid
 * of cover cards. initView first clears the click handlers left over from an earlier bind. It then
 * styles the header by mode, picks a text or image title by title type, shows the icon if there is
 * one, and makes the divider view open RecommendListActivity with the entry's title and id. Last,
 * it builds a fresh BannerAdapter, fills it from the entry's list and sends card clicks to
 * BannerClickHandler. The inner adapter reads the same mode field, so header and cards switch to
 * the dark look together for mode 1.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.CoverCardBinding;
import app.ui.binding.RecyclerPageBinding;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Recommend;
import com.quadevik.comic.mvvm.view.activity.RecommendListActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.ui.base.BaseDataItem;
import app.util2.ActivityNavigator;
import com.bumptech.glide.Glide;
import app.util.BannerClickHandler;
import app.util.StringUtils;
import com.quadevik.comic.R;

public final class RecommendItem2 extends BaseDataItem<Recommend, ViewBinding> {
    /**
     * Only 0 and 1 change the header styling in initView; any other value leaves it as the view
     * already had it, while the cards in bindItem treat every value except 1 like 0.
     */
    public final int mode;

    /**
     * Wraps the inflated root in RecyclerPageBinding; initView casts getBinding() back to that
     * type, so the two must stay in step.
     */
    @NotNull
    @Override
    public ViewBinding createBinding(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerPageBinding binding = RecyclerPageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendListBinding.bind(view.rootView)");
        return binding;
    }

    /**
     * Stays null until the first initView, and is replaced by a new instance on every later call,
     * so a reference held from an earlier bind goes stale.
     */
    public BannerAdapter adapter;


    @Override
    public int getLayoutId() {
        // Returns the layout the constructor stored, which is the one createBinding is expected to
        // bind.
        return layoutRes;
    }

    public int layoutRes;

    /**
     * Rebuilds the whole section on each call, so every view it touches must be set on all paths
     * or it keeps the state of the entry bound before.
     */
    @Override
    public void initView() {
        RecyclerPageBinding recyclerPageBinding = (RecyclerPageBinding) getBinding();
        View view = recyclerPageBinding.divider;
        // Drops the divider and card handlers from the previous bind first; if data is null the
        // method stops after this, leaving a section that reacts to no clicks rather than one that
        // opens the old entry.
        view.setOnClickListener(null);
        BannerAdapter bannerAdapter = adapter;
        if (bannerAdapter != null) {
            bannerAdapter.listener = null;
        }
        Recommend data = (Recommend) this.data;
        if (data != null) {
            Recommend item = data;
            // Mode 0 gives a fully opaque divider and dark title text; mode 1 dims the divider to
            // 0.1 alpha and uses white text, as for a dark background.
            if (mode != 0) {
                if (mode == 1) {
                    View view2 = ((RecyclerPageBinding) getBinding()).divider;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.llMore");
                    view2.setAlpha(0.1f);
                    ((RecyclerPageBinding) getBinding()).titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.pure_white));
                }
            } else {
                View view3 = ((RecyclerPageBinding) getBinding()).divider;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.llMore");
                view3.setAlpha(1.0f);
                ((RecyclerPageBinding) getBinding()).titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.recommend_text_dark));
            }
            // Title type 0 shows the plain text title alone; type 1 hides it and shows the title
            // image plus the subtitle. Any other type changes no visibility, so the views keep
            // whatever the previous bind left.
            switch (item.getTitleType()) {
                case 0:
                    TextView textView = ((RecyclerPageBinding) getBinding()).subtitle;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSubTitle");
                    textView.setVisibility(View.GONE);
                    ImageView imageView = ((RecyclerPageBinding) getBinding()).cover;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivTitImg");
                    imageView.setVisibility(View.GONE);
                    TextView textView2 = ((RecyclerPageBinding) getBinding()).titleText;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tv");
                    textView2.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    TextView textView3 = ((RecyclerPageBinding) getBinding()).titleText;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.tv");
                    textView3.setVisibility(View.GONE);
                    ImageView imageView2 = ((RecyclerPageBinding) getBinding()).cover;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivTitImg");
                    imageView2.setVisibility(View.VISIBLE);
                    // The title image is loaded from getTitleImg, separate from the icon loaded
                    // into the avatar below.
                    Glide.with(getContext()).load(item.getTitleImg()).into(((RecyclerPageBinding) getBinding()).cover);
                    TextView textView4 = ((RecyclerPageBinding) getBinding()).subtitle;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvSubTitle");
                    textView4.setVisibility(View.VISIBLE);
                    TextView textView5 = ((RecyclerPageBinding) getBinding()).subtitle;
                    Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvSubTitle");
                    textView5.setText(item.getTitle());
                    break;
            }
            CharSequence icon = item.getIcon();
            // A null or zero-length icon string counts as no icon, which hides the avatar instead
            // of loading nothing into it.
            boolean hasIcon = icon != null && icon.length() != 0;
            if (hasIcon) {
                Glide.with(getContext()).load(item.getIcon()).into(((RecyclerPageBinding) getBinding()).avatar);
                ImageView imageView3 = ((RecyclerPageBinding) getBinding()).avatar;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.iv");
                imageView3.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView4 = ((RecyclerPageBinding) getBinding()).avatar;
                Intrinsics.checkNotNullExpressionValue(imageView4, "binding.iv");
                imageView4.setVisibility(View.GONE);
            }

            TextView textView6 = ((RecyclerPageBinding) getBinding()).titleText;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.tv");
            // Both text views get the same title whichever title type was chosen, so only
            // visibility decides which one the user sees.
            textView6.setText(item.getTitle());

            TextView textView7 = ((RecyclerPageBinding) getBinding()).subtitle;
            Intrinsics.checkNotNullExpressionValue(textView7, "binding.tvSubTitle");
            textView7.setText(item.getTitle());

            ((RecyclerPageBinding) getBinding()).divider.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Reads data as captured when this handler was made, so a click opens the list
                    // for the entry bound at that time, passing its title and id under the keys
                    // "title" and "id".
                    ClickTracker.track(view);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", data.getTitle());
                    bundle.putString("id", data.getId());
                    ActivityNavigator.instance.startActivityWithBundle(RecommendListActivity.class, bundle);
                }
            });
            // A new adapter per bind keeps cards from a previous entry from showing while the new
            // list is set.
            adapter = new BannerAdapter(getContext());
            RecyclerView recyclerView = ((RecyclerPageBinding) getBinding()).list;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
            RecyclerView recyclerView2 = ((RecyclerPageBinding) getBinding()).list;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
            // With nested scrolling off, the grid takes no scroll of its own and moves with the
            // outer list.
            recyclerView2.setNestedScrollingEnabled(false);
            RecyclerView recyclerView3 = ((RecyclerPageBinding) getBinding()).list;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
            recyclerView3.setAdapter(adapter);
            // A null list leaves the new adapter empty, so the grid shows no cards.
            List<BannerInfo> list = data.getList();
            if (list != null) {
                BannerAdapter bannerAdapter2 = adapter;
                if (bannerAdapter2 != null) {
                    bannerAdapter2.setItems(list);
                }
            }
            BannerAdapter bannerAdapter3 = adapter;
            if (bannerAdapter3 != null) {
                // Set after the items, on the adapter just built; the handler gets the tapped
                // card's BannerInfo and hands it on unchanged.
                bannerAdapter3.listener = new BaseBindingAdapter.OnItemClickListener<CoverCardBinding, BannerInfo>() {
                    @Override
                    public void onItemClick(View view, CoverCardBinding coverCardBinding, BannerInfo data, int pos) {
                        Intrinsics.checkNotNullParameter(coverCardBinding, "binding");
                        Intrinsics.checkNotNullParameter(data, "data");
                        BannerClickHandler.handleClick(data);
                    }
                };
            }
        }
    }

    /**
     * Inner, non-static class, so bindItem can read the outer item's mode and getContext.
     */
    public final class BannerAdapter extends BaseBindingAdapter<CoverCardBinding, BannerInfo> {

        public BannerAdapter(@NotNull Context context) {
            // Checks the context only after the super call, since Java requires super to run
            // first.
            super(context, null, 2);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @NotNull
        @Override
        public CoverCardBinding inflateBinding(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
            // Always inflates without attaching; attachToRoot is honoured only by the addView
            // below.
            View view = StringUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_home_recommend_child3, viewGroup, false);
            if (attachToRoot) {
                viewGroup.addView(view);
            }
            CoverCardBinding b = CoverCardBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(b, "ItemHomeRecommendChild3B\u2026er, parent, attachToRoot)");
            return b;
        }

        @NotNull
        @Override
        public CoverCardBinding bindView(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            CoverCardBinding b = CoverCardBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(b, "ItemHomeRecommendChild3Binding.bind(view)");
            return b;
        }

        @Override
        public void bindItem(@NotNull CoverCardBinding coverCardBinding, @NotNull BannerInfo bannerInfo, int position) {
            Intrinsics.checkNotNullParameter(coverCardBinding, "binding");
            Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
            // Both branches set all three colors, so a card recycled from the other mode never
            // keeps the old look; mode 1 gives white text on the dark card color, any other mode
            // dark text on white.
            if (mode != 1) {
                coverCardBinding.summaryText.setTextColor(ContextCompat.getColor(this.context, R.color.recommend_text_dark));
                coverCardBinding.infoLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.pure_white));
                coverCardBinding.cardView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.pure_white));
            } else {
                coverCardBinding.summaryText.setTextColor(ContextCompat.getColor(this.context, R.color.pure_white));
                coverCardBinding.infoLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.recommend_card_dark));
                coverCardBinding.cardView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.recommend_card_dark));
            }
            ImageView imageView = coverCardBinding.bookmarkImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivVipTag");
            // The VIP tag shows only when isShowVipIc is true.
            imageView.setVisibility(bannerInfo.isShowVipIc() ? View.VISIBLE : View.GONE);
            // The default cover shows while the thumbnail loads.
            Glide.with(RecommendItem2.this.getContext()).load(bannerInfo.getThumb()).placeholder(R.mipmap.default_cover).into(coverCardBinding.coverImage);
            TextView textView = coverCardBinding.summaryText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(bannerInfo.getTitle());
            List<String> categories = bannerInfo.getCategories();
            // The tag text is set only for a non-empty category list, and cleared otherwise. For
            // example, ["a", "b", "c"] becomes "a b c".
            if (categories != null && bannerInfo.getCategories() != null && (!categories.isEmpty())) {
                // Starting the builder with the first entry and adding a space before each later
                // one leaves no leading or trailing space; a single entry ["a"] gives just "a".
                StringBuilder sb = new StringBuilder(categories.get(0));
                int size = categories.size();
                for (int index = 1; index < size; index++) {
                    sb.append(" ");
                    sb.append(categories.get(index));
                }
                TextView textView2 = coverCardBinding.authorText;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTag");
                textView2.setText(sb.toString());
            } else {
                // Clearing the text matters because the card may be recycled from one that showed
                // tags.
                coverCardBinding.authorText.setText("");
            }
            TextView textView3 = coverCardBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.ivUpdate");
            // Any nonzero is_new shows the badge.
            textView3.setVisibility(bannerInfo.is_new() != 0 ? View.VISIBLE : View.GONE);
            // The listener goes on the info area only, not the whole card; it receives this
            // adapter, the binding, the data and the position at bind time.
            coverCardBinding.infoLayout.setOnClickListener(new ChildClickListener(this, coverCardBinding, bannerInfo, position));
        }
    }

    // Bit 2 of the mask selects the default mode 0.
    public RecommendItem2(Recommend recommend, int mode, int mask) {
        // When the mask test is false, the caller's mode is kept; for example mask 3 forces mode
        // 0, while mask 1 keeps the given mode.
        this(recommend, (mask & 2) != 0 ? 0 : mode);
    }

    /**
     * Stores mode once as a final field, so switching the theme needs a new item instead of a
     * rebind.
     */
    public RecommendItem2(@NotNull Recommend recommend, int mode) {
        super(recommend);
        Intrinsics.checkNotNullParameter(recommend, "data");
        this.mode = mode;
        // Fixed for every instance; getLayoutId returns this value.
        layoutRes = R.layout.item_home_recommend_list;
    }
}
