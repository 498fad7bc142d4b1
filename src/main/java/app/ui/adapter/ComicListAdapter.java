package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.RatioImageBinding;
import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.Comic;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ComicListAdapter extends BaseBindingAdapter {
	
	   public ComicListAdapter(final Context ctx) {
        super(ctx, null, 2);
        Intrinsics.checkNotNullParameter(ctx, "context");
    }

    @Override
    public ViewBinding bindView(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RatioImageBinding bind = RatioImageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList3Binding.bind(view)");
        return bind;
    }

    @Override
    public void bindItem(final ViewBinding binding, final Object item, final int position) {
        RatioImageBinding b = (RatioImageBinding) binding;
        Comic data = (Comic) item;
        Intrinsics.checkNotNullParameter(b, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        Glide.with(this.context).load(data.getvThumb()).placeholder(R.mipmap.default_cover).into(b.coverImage);
        b.countText.setText(data.getTitle());
        Collection<String> categories = data.getCategories();
        if ((categories == null || categories.isEmpty() ? (char) 1 : '\u0000') == '\u0000') {
            // Join all categories with a space.
            StringBuilder append = new StringBuilder(String.valueOf((data.getCategories() != null) ? data.getCategories().get(0) : null));
            Intrinsics.checkNotNull(data.getCategories());
            int size = data.getCategories().size();
            int i = 1;
            while (i < size) {
                append.append(" ");
                Intrinsics.checkNotNull(data.getCategories());
                append.append(data.getCategories().get(i));
                i++;
            }
            b.authorText.setText(append.toString());
        } else {
            b.authorText.setText("");
        }
        b.titleText.setVisibility(data.isNew() == 0 ? View.GONE : View.VISIBLE);
        b.infoLayout.setOnClickListener(new ComicClickListener(this, b, data, position));
    }

    @Override
    public ViewBinding inflateBinding(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        View inflate = StringUtils.inflateView(inflater, "inflater", parent, "parent", R.layout.item_comic_list3, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        RatioImageBinding bind = RatioImageBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList3Binding.in…er, parent, attachToRoot)");
        return bind;
    }
}
