/*
 * Binds the page images of a chapter, each a ChapterDetails.Content, into item_comic_image rows
 * through ImageOverlayBinding. inflateBinding and bindView produce the binding. bindItem shows the
 * image, hides the overlay panel and reserves a height from the page's stated width and height. It
 * then starts a Glide bitmap load whose ComicImageTarget resizes the view again from the decoded
 * bitmap.
 */
package app.comic.download.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.ChapterDetails;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseBindingAdapter;
import app.comic.core.config.AppConfig;
import app.ui.binding.ImageOverlayBinding;
import app.util.StringUtils;
import com.bumptech.glide.Glide;
import com.quadevik.comic.R;

public final class ComicImageAdapter extends BaseBindingAdapter {
    public ComicImageAdapter(Activity activity) {
        super(activity, null, 2);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The helper is given false, so the row is added to the parent here only when attachToRoot
        // asks for it.
        View inflateView = StringUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_comic_image, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflateView);
        }
        ImageOverlayBinding bind = ImageOverlayBinding.bind(inflateView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicImageBinding.in\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageOverlayBinding bind = ImageOverlayBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicImageBinding.bind(view)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        Intrinsics.checkNotNullParameter(obj, "data");
        ImageOverlayBinding imageOverlayBinding = (ImageOverlayBinding) viewBinding;
        ChapterDetails.Content content = (ChapterDetails.Content) obj;
        ImageView imageView = imageOverlayBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
        // The visibility of both views is set on every bind rather than left to the layout's
        // defaults.
        imageView.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = imageOverlayBinding.panel;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.llAd");
        relativeLayout.setVisibility(View.GONE);
        float height = (float) content.getHeight();
        // Example: a targetWidth of 1080 and a 720 by 1280 page give 1080 / 720 = 1.5, times 1280
        // = 1920 pixels. The 1.0F factor makes the division float, so a ratio below one is not cut
        // to zero.
        AppConfig appConfig = AppConfig.INSTANCE;
        // Scale the height so the image fills the target width
        int scaledHeight = (int) (AppConfig.targetWidth * 1.0F / content.getWidth() * height);
        ImageView resizedView = imageOverlayBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(resizedView, "binding.iv");
        resizedView.getLayoutParams().height = scaledHeight;
        String url = content.getUrl();
        // A null URL leaves the view at the reserved height with no load started, and no bitmap is
        // set or cleared here.
        if (url != null) {
            ImageView targetView = imageOverlayBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(targetView, "binding.iv");
            Glide.with(this.context).asBitmap().load(url).into(new ComicImageTarget(targetView));
        }
    }
}
