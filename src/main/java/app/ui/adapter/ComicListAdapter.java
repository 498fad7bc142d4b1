package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.RatioImageBinding;
import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.quadevik.comic.mvvm.model.bean.Comic;

import java.util.Collection;
import java.util.List;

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
        Context ctx = this.context;
        String vThumb = data.getvThumb();
        Glide.with(ctx).load(vThumb).placeholder(2131493289).into(b.coverImage);
        TextView textView = b.countText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(data.getTitle());
        Collection<String> categories = data.getCategories();
        if ((categories == null || categories.isEmpty() ? (char) 1 : '\u0000') == '\u0000') {
            // Join all categories with a space.
            List<String> categories2 = data.getCategories();
            StringBuilder append = new StringBuilder(String.valueOf((categories2 != null) ? categories2.get(0) : null));
            List<String> categories3 = data.getCategories();
            Intrinsics.checkNotNull(categories3);
            int size = categories3.size();
            int i = 1;
            while (i < size) {
                append.append(" ");
                List<String> categories4 = data.getCategories();
                Intrinsics.checkNotNull(categories4);
                append.append(categories4.get(i));
                i++;
            }
            TextView textView2 = b.authorText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTag");
            textView2.setText(append.toString());
        } else {
            b.authorText.setText("");
        }
        TextView textView3 = b.titleText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.ivUpdate");
        textView3.setVisibility(data.isNew() == 0 ? 8 : 0);
        b.infoLayout.setOnClickListener(new ComicClickListener(this, b, data, position));
    }

    @Override
    public ViewBinding inflateBinding(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        View inflate = StringUtils.inflateView(inflater, "inflater", parent, "parent", 2131427539, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        RatioImageBinding bind = RatioImageBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList3Binding.in…er, parent, attachToRoot)");
        return bind;
    }
}
