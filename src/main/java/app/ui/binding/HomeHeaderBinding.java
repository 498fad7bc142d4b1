/*
 * Binds the home recommend page, whose root is a FrameLayout. It holds banner views, a button
 * view, two constraint layouts, an indicator, a recycler, the spring and scroll layouts, a
 * divider, and a nested ReaderPageBinding for an included layout. inflate builds the layout with
 * no parent and passes it to bind. bind finds each child through RequiredViews.find and hands them
 * to the constructor in parameter order.
 */
package app.ui.binding;

import com.quadevik.comic.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.HomeButtonView;
import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class HomeHeaderBinding implements ViewBinding
{
   @NonNull
   public final FrameLayout rootView;

   /**
    * A BannerSubscript, filled from the view with id subscript, despite the field's name.
    */
   @NonNull
   public final BannerSubscript bannerScaleLayout;

   /**
    * A BannerBackdropView, filled from the view with id backdrop. Its type and the previous
    * field's name cross over.
    */
   @NonNull
   public final BannerBackdropView bannerSubscript;

   @NonNull
   public final HomeButtonView btButtonLayout;

   @NonNull
   public final ConstraintLayout clContentLayout;

   @NonNull
   public final ConstraintLayout clLayout;

   /**
    * Not a view but a nested binding, built by ReaderPageBinding.bind over the included layout's
    * root.
    */
   @NonNull
   public final ReaderPageBinding includelayout;

   @NonNull
   public final IndicatorView indicatorView2;

   @NonNull
   public final RecyclerView recyclerView2;

   @NonNull
   public final SpringLayout springLayout;

   @NonNull
   public final SpringScrollView svScrollView;

   @NonNull
   public final View vV;

   /**
    * svScrollViewTextView is accepted but not stored. Every other argument goes into the field of
    * the same name.
    */
   public HomeHeaderBinding(@NonNull FrameLayout rootView,
                             @NonNull BannerSubscript bannerScaleLayout,
                             @NonNull BannerBackdropView bannerSubscript,
                             @NonNull HomeButtonView btButtonLayout,
                             @NonNull ConstraintLayout clContentLayout,
                             @NonNull ConstraintLayout clLayout,
                             @NonNull ReaderPageBinding includelayout,
                             @NonNull IndicatorView indicatorView2,
                             @NonNull RecyclerView recyclerView2,
                             @NonNull SpringLayout springLayout,
                             @NonNull SpringScrollView svScrollView,
                             @NonNull TextView svScrollViewTextView,
                             @NonNull View vV)
   {
      this.rootView = rootView;
      this.bannerScaleLayout = bannerScaleLayout;
      this.bannerSubscript = bannerSubscript;
      this.btButtonLayout = btButtonLayout;
      this.clContentLayout = clContentLayout;
      this.clLayout = clLayout;
      this.includelayout = includelayout;
      this.indicatorView2 = indicatorView2;
      this.recyclerView2 = recyclerView2;
      this.springLayout = springLayout;
      this.svScrollView = svScrollView;
      this.vV = vV;
   }

   @Override
   @NonNull
   public View getRoot()
   {
      return rootView;
   }


   public static HomeHeaderBinding inflate(LayoutInflater inflater)
   {
      // The layout is inflated with no parent and not attached, so the caller must add the root to
      // a container itself.
      return bind(inflater.inflate(R.layout.fragment_home_recommend, null, false));
   }

   /**
    * Java evaluates the arguments left to right, so the finds run in the listed order. The ids map
    * as follows: toggle_button to clContentLayout, bottom_layout to clLayout, and divider to vV.
    * The TextView parameter receives null.
    */
   public static HomeHeaderBinding bind(View root)
   {
      return new HomeHeaderBinding((FrameLayout) root, RequiredViews.find(root, R.id.subscript),
              RequiredViews.find(root, R.id.backdrop), RequiredViews.find(root, R.id.home_button),
              RequiredViews.find(root, R.id.toggle_button), RequiredViews.find(root, R.id.bottom_layout),
              ReaderPageBinding.bind(RequiredViews.find(root, R.id.included_layout)),
              RequiredViews.find(root, R.id.indicator), RequiredViews.find(root, R.id.recycler_view),
              RequiredViews.find(root, R.id.spring_layout), RequiredViews.find(root, R.id.scroll_view), null,
              RequiredViews.find(root, R.id.divider));
   }
}
