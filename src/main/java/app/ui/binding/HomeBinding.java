/*
 * Binds the shelf favourites layout, either by inflating it fresh or from a view already inflated,
 * and exposes the children as public final fields. inflate builds the layout with no parent and
 * hands the result to bind. bind looks each child up by id and passes the results straight to the
 * constructor, in parameter order. getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

/**
 * View binding of the shelf's favourites page (fragment_shelf_collection), with a RelativeLayout
 * root: the favourites grid in its spring layout with an ad card above it, the empty shelf's
 * scroll view (tip, ad card, "guess you like" grid) and the edit bar (select all, delete).
 */
public final class HomeBinding implements ViewBinding
{
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final Banner bannerBottom;

   @NonNull
   public final Banner bannerTop;

   @NonNull
   public final CardView cardRight;

   @NonNull
   public final CardView cardLeft;

   @NonNull
   public final ImageView imageExtra;

   @NonNull
   public final ImageView imageRight;

   @NonNull
   public final LinearLayout bottomPanel;

   @NonNull
   public final LinearLayout centerPanel;

   /**
    * A LinearLayout looked up by the id likeViewModel.
    */
   @NonNull
   public final LinearLayout likeViewModel;

   @NonNull
   public final LinearLayout llBottom;

   /**
    * A SpringScrollView: the empty shelf's content.
    */
   @NonNull
   public final SpringScrollView scrollView;

   /**
    * A SpaceRecyclerView, a RecyclerView subtype, unlike recyclerView, which is a plain
    * RecyclerView.
    */
   @NonNull
   public final SpaceRecyclerView spaceRecycler;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SpringLayout springLayout;

   @NonNull
   public final TextView textTwo;

   @NonNull
   public final TextView textThree;

   @NonNull
   public final TextView tvCheckAll;

   /**
    * Declared last and filled from the updateImageView argument, which bind looks up by the id
    * image_left.
    */
   @NonNull
   public final ImageView imageLeft;

   /**
    * Many arguments share a type, so the compiler cannot catch a reordering. imageView7 and
    * textView13 are accepted but not stored. Every other argument goes into the field of its place.
    */
   public HomeBinding(@NonNull RelativeLayout rootView,
                       @NonNull Banner bannerLayout1,
                       @NonNull Banner bannerLayout2,
                       @NonNull CardView cardView13,
                       @NonNull CardView cardView12,
                       @NonNull ImageView imageView6,
                       @NonNull ImageView imageView7,
                       @NonNull ImageView imageView8,
                       @NonNull LinearLayout linearLayout6,
                       @NonNull LinearLayout linearLayout7,
                       @NonNull LinearLayout linearLayout8,
                       @NonNull LinearLayout linearLayout9,
                       @NonNull SpringScrollView nestedScrollView,
                       @NonNull SpaceRecyclerView recyclerView2,
                       @NonNull RecyclerView recyclerView5,
                       @NonNull SpringLayout refreshLayout,
                       @NonNull TextView textView13,
                       @NonNull TextView textView14,
                       @NonNull TextView textView15,
                       @NonNull TextView textView16,
                       @NonNull ImageView updateImageView)
   {
      this.rootView = rootView;
      this.bannerBottom = bannerLayout1;
      this.bannerTop = bannerLayout2;
      this.cardRight = cardView13;
      this.cardLeft = cardView12;
      this.imageExtra = imageView6;
      this.imageRight = imageView8;
      this.bottomPanel = linearLayout6;
      this.centerPanel = linearLayout7;
      this.likeViewModel = linearLayout8;
      this.llBottom = linearLayout9;
      this.scrollView = nestedScrollView;
      this.spaceRecycler = recyclerView2;
      this.recyclerView = recyclerView5;
      this.springLayout = refreshLayout;
      this.textTwo = textView14;
      this.textThree = textView15;
      this.tvCheckAll = textView16;
      this.imageLeft = updateImageView;
   }

   @NonNull
   public static HomeBinding inflate(@NonNull LayoutInflater inflater)
   {
      // With no parent given, the root's layout_ attributes have nothing to produce LayoutParams,
      // and passing false leaves it unattached. The caller must add getRoot() to its container.
      return bind(inflater.inflate(R.layout.fragment_shelf_collection, null, false));
   }

   @NonNull
   public static HomeBinding bind(@NonNull View root)
   {
      // Java evaluates the arguments left to right, so the lookups run in constructor order.
      // image_like_title and text_like_title land on imageView7 and textView13, the two that are
      // not stored. The lookups are passed on unchecked, so an id missing from the layout leaves
      // its field null rather than throwing. A root that is not a RelativeLayout fails at the
      // cast.
      return new HomeBinding((RelativeLayout) root, root.findViewById(R.id.banner_bottom), root.findViewById(R.id.banner_top),
              root.findViewById(R.id.card_right), root.findViewById(R.id.card_left), root.findViewById(R.id.image_extra),
              root.findViewById(R.id.image_like_title), root.findViewById(R.id.image_right), root.findViewById(R.id.bottom_panel),
              root.findViewById(R.id.centerPanel), root.findViewById(R.id.likeViewModel), root.findViewById(R.id.ll_bottom),
              root.findViewById(R.id.scroll_view), root.findViewById(R.id.space_recycler), root.findViewById(R.id.recycler_view),
              root.findViewById(R.id.spring_layout), root.findViewById(R.id.text_like_title), root.findViewById(R.id.text_two),
              root.findViewById(R.id.text_three), root.findViewById(R.id.tv_check_all), root.findViewById(R.id.image_left));
   }

   @Override
   @NonNull
   public View getRoot()
   {
      return rootView;
   }

}
