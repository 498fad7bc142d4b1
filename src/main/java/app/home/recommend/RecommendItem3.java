/*
 * Renders one home-feed recommendation section: a header with either a text title or a title image
 * plus subtitle, an optional icon, a clickable bar that opens the full recommendation list, and a
 * vertical list of banner cards. initView reads the bound Recommend and applies one of two color
 * schemes picked by style. It then builds a fresh BannerAdapter, fills it and routes each card
 * click to BannerClickHandler. The inner adapter reads the outer style field, so the header, cards
 * and category tags share one palette.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Recommend;
import com.quadevik.comic.mvvm.view.activity.RecommendListActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.BannerClickHandler;
import com.bumptech.glide.Glide;
import app.ui.base.BaseBindingAdapter;
import app.ui.base.BaseDataItem;
import app.util2.ActivityNavigator;
import app.tag.model.TagItem;
import app.track.core.click.ClickTracker;
import app.ui.binding.ComicCardItemBinding;
import app.ui.binding.RecyclerPageBinding;

import kotlin.text.StringsKt;

/**
 * 有title，有banner的那种
 */
public final class RecommendItem3 extends BaseDataItem {

  /**
   * Only 0 and 1 restyle the header; any value other than 1 gets the light card palette in
   * bindItem. Fixed at construction.
   */
  public final int style;
  /**
   * Replaced on every initView call; the old adapter loses its listener before the replacement is
   * made.
   */
  public BannerAdapter adapter;
  public int layoutId;

  // defaults 的第 2 位置位时 style 取默认值 0
  public RecommendItem3(Recommend data, int style, int defaults) {
    super(data);
    // Tests the bit of value 2. For example, defaults = 3 gives 3 & 2 = 2, so style becomes 0;
    // defaults = 1 gives 0, so the given style is kept.
    this.style = (defaults & 2) != 0 ? 0 : style;
    layoutId = (R.layout.item_home_recommend_list);
  }

  public RecommendItem3(Recommend data, int style) {
    super(data);
    this.style = style;
    layoutId = (R.layout.item_home_recommend_list);
  }

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  @Override
  public void initView() {
    // The cast holds because createBinding always returns a RecyclerPageBinding.
    RecyclerPageBinding mBinding = (RecyclerPageBinding) getBinding();

    Recommend data = (Recommend) (this.data);

    // Handlers from an earlier bind are cleared before the null check, so a row whose data is null
    // keeps no click behaviour from the previous item.
    mBinding.divider.setOnClickListener(null);

    if (adapter != null) {
      adapter.listener = null;
    }
    if (data == null) return;

    // A style other than 0 or 1 matches no case, so the divider alpha and title color stay as the
    // reused view left them.
    switch (style) {
      case 0:
        mBinding.divider.setAlpha(1f);
        mBinding.titleText.setTextColor(
            ContextCompat.getColor(getContext(), R.color.public_text_color_444444));
        break;
      case 1:
        mBinding.divider.setAlpha(0.1f);
        mBinding.titleText.setTextColor(
            ContextCompat.getColor(getContext(), R.color.public_text_color_white));
        break;
    }

    // A title type other than 0 or 1 leaves the visibility of the title, cover and subtitle
    // unchanged.
    switch (data.getTitleType()) {
      case 0:
        mBinding.subtitle.setVisibility(View.GONE);
        mBinding.cover.setVisibility(View.GONE);
        mBinding.titleText.setVisibility(View.VISIBLE);
        break;
      case 1:
        mBinding.titleText.setVisibility(View.GONE);
        mBinding.cover.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(data.getTitleImg()).into(mBinding.cover);
        mBinding.subtitle.setVisibility(View.VISIBLE);
        mBinding.subtitle.setText(data.getTitle());
        break;
    }

    // Only an empty icon string hides the avatar. Kotlin's equals treats a null icon as unequal to
    // "", so a null icon takes the loading branch.
    if (!StringsKt.equals(data.getIcon(), "", false)) {
      Glide.with(getContext()).load(data.getIcon()).into(mBinding.avatar);
      mBinding.avatar.setVisibility(View.VISIBLE);
    } else {
      mBinding.avatar.setVisibility(View.GONE);
    }

    mBinding.titleText.setText(data.getTitle());
    // The listener captures this bind's data and opens RecommendListActivity with the section's
    // title and id under the keys "title" and "id".
    mBinding.divider.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickTracker.track(v);
        Bundle bundle = new Bundle();
        bundle.putString("title", data.getTitle());
        bundle.putString("id", data.getId());
        ActivityNavigator.startActivityWithBundle(RecommendListActivity.class, bundle);
      }
    });

    adapter = new BannerAdapter(getContext());
    mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    // Turning off nested scrolling keeps the inner list from scrolling on its own inside the outer
    // feed.
    mBinding.list.setNestedScrollingEnabled(false);
    mBinding.list.setAdapter(adapter);

    // A null list leaves the new adapter empty, so no cards are shown.
    List<BannerInfo> list = data.getList();
    if (list != null) {
      if (adapter != null) {
        adapter.setItems(list);
      }
    }
    if (adapter != null) {
      // Each click passes the clicked BannerInfo to BannerClickHandler, which decides what happens
      // next.
      adapter.listener = new BaseBindingAdapter.OnItemClickListener<ComicCardItemBinding, BannerInfo>() {
        @Override public void onItemClick(View v, ComicCardItemBinding holder, BannerInfo data,
            int index) {
          BannerClickHandler.handleClick(data);
        }
      };
    }
  }

  @Override public ViewBinding createBinding(View view) {
    RecyclerPageBinding itemHomeRecommendListBinding = RecyclerPageBinding.bind(view);
    return itemHomeRecommendListBinding;
  }

  public final class BannerAdapter extends BaseBindingAdapter<ComicCardItemBinding, BannerInfo> {

    public BannerAdapter(Context context) {
      super(context, null, 2);
    }

    @Override public ComicCardItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent,
        boolean attachToRoot) {
      // Inflating with attachToRoot false returns the card root itself, which
      // ComicCardItemBinding.bind needs. Attaching to the parent is then done by hand only when
      // asked.
      View inflate = inflater.inflate(R.layout.item_home_recommend_child1b, parent, false);
      if (attachToRoot) parent.addView(inflate);
      return ComicCardItemBinding.bind(inflate);
    }

    @Override public ComicCardItemBinding bindView(View view) {
      return ComicCardItemBinding.bind(view);
    }

    @Override public void bindItem(ComicCardItemBinding mBinding, BannerInfo bannerInfo, int position) {
      // Unlike the header switch, every style except 1 falls into this light branch.
      if (style != 1) {
        mBinding.titleView.setTextColor(
            ContextCompat.getColor(context, R.color.public_text_color_444444));
        mBinding.dividerView.setBackgroundResource(R.mipmap.ic_divider_bot);
        mBinding.cardView.setBackgroundColor(
            ContextCompat.getColor(context, R.color.public_text_color_white));
      } else {
        mBinding.titleView.setTextColor(
            ContextCompat.getColor(context, R.color.public_text_color_white));
        mBinding.dividerView.setBackgroundResource(R.mipmap.ic_divider_bot_night);
        mBinding.cardView.setBackgroundColor(
            ContextCompat.getColor(context, R.color.public_dialog_color));
      }

      mBinding.iconImage.setVisibility(bannerInfo.isShowVipIc() ? View.VISIBLE : View.GONE);
      Glide.with(RecommendItem3.this.getContext()).load(bannerInfo.getThumb())
          .placeholder(R.mipmap.public_pic_loading_default)
          .into(mBinding.coverImage);

      mBinding.titleView.setText(bannerInfo.getTitle());
      mBinding.subtitleView.setText(bannerInfo.getDesc());
      // Any nonzero is_new value shows the count view.
      mBinding.countView.setVisibility(bannerInfo.is_new() != 0 ? View.VISIBLE : View.GONE);

      List<String> categories = bannerInfo.getCategories();
      ArrayList<TagItem> tagItems = new ArrayList<>();
      if (categories != null) {
        // With style 0, every tag gets the same background. With style 1, the backgrounds cycle by
        // index; for example, i = 4 gives 4 % 3 = 1, so the tag gets ic_tag_1_night. Other styles
        // leave start and end at their TagItem defaults.
        for (int i = 0, length = categories.size(); i < length; i++) {
          TagItem item = new TagItem(categories.get(i));
          switch (style) {
            case 0:
              item.end = R.mipmap.ic_tag_bot;
              item.start = ContextCompat.getColor(context, R.color.tag_text_color_light);
              break;
            case 1:
              switch (i % 3) {
                case 0:
                  item.start = ContextCompat.getColor(context, R.color.public_text_color_white);
                  item.end = R.mipmap.ic_tag_0_night;
                  break;
                case 1:
                  item.start = ContextCompat.getColor(context, R.color.public_text_color_white);
                  item.end = R.mipmap.ic_tag_1_night;
                  break;
                case 2:
                  item.start = ContextCompat.getColor(context, R.color.public_text_color_white);
                  item.end = R.mipmap.ic_tag_2_night;
                  break;
              }
              break;
          }
          tagItems.add(item);
        }
      }
      mBinding.tagView.setTags(tagItems);

      // A new listener is set on every bind, so a recycled card carries the current item and
      // position instead of the previous ones.
      mBinding.contentLayout.setOnClickListener(
          new BannerClickListener(this, mBinding, bannerInfo, position));
    }
  }
}
