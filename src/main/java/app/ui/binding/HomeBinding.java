package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

/**
 * View binding for the home screen, with a RelativeLayout root. It holds banners, cards, lists and
 * the spring refresh container.
 */
public final class HomeBinding implements ViewBinding
{
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final Banner bannerLayout1;

   @NonNull
   public final Banner bannerLayout2;

   @NonNull
   public final CardView cardView13;

   @NonNull
   public final CardView cardView12;

   @NonNull
   public final ImageView imageView6;

   @NonNull
   public final ImageView imageView8;

   @NonNull
   public final LinearLayout linearLayout6;

   @NonNull
   public final LinearLayout linearLayout7;

   @NonNull
   public final LinearLayout linearLayout8;

   @NonNull
   public final LinearLayout linearLayout9;

   /**
    * A SpringScrollView, despite the nestedScrollView name.
    */
   @NonNull
   public final SpringScrollView nestedScrollView;

   /**
    * A SpaceRecyclerView, a RecyclerView subtype, unlike recyclerView5, which is a plain
    * RecyclerView.
    */
   @NonNull
   public final SpaceRecyclerView recyclerView2;

   @NonNull
   public final RecyclerView recyclerView5;

   @NonNull
   public final SpringLayout refreshLayout;

   @NonNull
   public final TextView textView14;

   @NonNull
   public final TextView textView15;

   @NonNull
   public final TextView textView16;

   @NonNull
   public final ImageView updateImageView;

   /**
    * Many arguments share a type, so the compiler cannot catch a reordering. imageView7 and
    * textView13 are accepted but not stored. Every other argument goes into the field with its own
    * name.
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
      this.bannerLayout1 = bannerLayout1;
      this.bannerLayout2 = bannerLayout2;
      this.cardView13 = cardView13;
      this.cardView12 = cardView12;
      this.imageView6 = imageView6;
      this.imageView8 = imageView8;
      this.linearLayout6 = linearLayout6;
      this.linearLayout7 = linearLayout7;
      this.linearLayout8 = linearLayout8;
      this.linearLayout9 = linearLayout9;
      this.nestedScrollView = nestedScrollView;
      this.recyclerView2 = recyclerView2;
      this.recyclerView5 = recyclerView5;
      this.refreshLayout = refreshLayout;
      this.textView14 = textView14;
      this.textView15 = textView15;
      this.textView16 = textView16;
      this.updateImageView = updateImageView;
   }

   @Override
   @NonNull
   public View getRoot()
   {
      return rootView;
   }

}
