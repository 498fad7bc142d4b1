/*
 * Binds a chapter's content items into a reading list, one row per item. Image items are shown
 * full width, with the row height set from the item's width and height before Glide loads the
 * bitmap. Items of type 1 are ad slots: they load a native ad into the row's container when the
 * config allows it, and collapse otherwise. The activity is kept because the ad loader needs it.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingAdapter;
import app.comic.core.config.AppConfig;
import app.ui.binding.ImageOverlayBinding;
import app.helper.AdLoader;
import app.util.StringUtils;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;

import com.bumptech.glide.Glide;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.AdDisplay;
import com.quadevik.comic.mvvm.model.bean.ChapterDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ComicImageAdapter extends BaseBindingAdapter {

    public final Activity activity;
    public ADSuyiNativeAdInfo adInfo;

    public ComicImageAdapter(final Activity activity) {
        super(activity, null, 2);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public ViewBinding bindView(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageOverlayBinding bind = ImageOverlayBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicImageBinding.bind(view)");
        return bind;
    }

    @Override
    public void bindItem(final ViewBinding binding, final Object item, final int position) {
        ImageOverlayBinding b = (ImageOverlayBinding) binding;
        ChapterDetails.Content data = (ChapterDetails.Content) item;
        Intrinsics.checkNotNullParameter(b, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        if (data.getType() == 1) {
        // Ad slot: the native ad is shown only when ads are enabled for this position.
        if(AppConfig.config.getAdStatus() == 1){
            AdDisplay adDisplay = AppConfig.config.getAdDisplay();
            Intrinsics.checkNotNull(adDisplay);
            // The ad is shown only when both the global ad status and this slot's display flag
            // equal 1; any other value falls through and hides the row.
            if (adDisplay.getAd945684964() == 1) {
                b.imageView.setVisibility(View.GONE);
                b.panel.setVisibility(View.VISIBLE);
                Activity act = activity;
                FrameLayout frameContainer = b.frameContainer;
                Intrinsics.checkNotNullExpressionValue(frameContainer, "binding.lyAd");
                AdLoader.load(act,
                	frameContainer, 
                	14, 
                	new NativeAdListener(this, b));
                b.badgeImage.setOnClickListener(new ShelfApi(this));
                return;
            }
            
        }
        
            // An ad slot with ads off hides both the image and the panel, leaving the row empty.
            b.imageView.setVisibility(View.GONE);
            b.panel.setVisibility(View.GONE);
            return;
        }
        b.imageView.setVisibility(View.VISIBLE);
        b.panel.setVisibility(View.GONE);
        float data2 = data.getHeight();
        // Scale the height so the image fills the screen width and keeps its aspect ratio.
        int size = (int) (AppConfig.screenWidth * 1.0F / ((float) data.getWidth()) * data2);
        // The height is set before loading so the row keeps its size while the bitmap arrives.
        b.imageView.getLayoutParams().height = size;
        String url = data.getUrl();
        // With no URL the row keeps the computed height but nothing is loaded into it.
        if (url != null) {
            Glide.with(context).asBitmap().load(url).into(new BitmapHeightTarget(b.imageView));
        }
    }

    @Override
    public ViewBinding inflateBinding(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        // The view is inflated detached and added to the parent only when attachToRoot is true.
        View inflate = StringUtils.inflateView(inflater, "inflater", parent, "parent", R.layout.item_comic_image, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        ImageOverlayBinding bind = ImageOverlayBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicImageBinding.in…er, parent, attachToRoot)");
        return bind;
    }
}
