/*
 * Lists downloaded items as item_download_list rows bound through TitleBinding, with one
 * DownloadComicBean per row. bindItem writes the title and attaches a DownloadComicClickListener
 * that opens the reader for that bean.
 */
package app.comic.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.TitleBinding;
import app.util.StringUtils;
import com.quadevik.comic.R;

public final class DownloadListAdapter extends BaseBindingAdapter {
    public DownloadListAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The helper is given false, so the row joins the parent only through the addView below,
        // when attachToRoot is true.
        View inflateView = StringUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_download_list, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflateView);
        }
        TitleBinding bind = TitleBinding.bind(inflateView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemDownloadListBinding.\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Rebinding an existing row view yields the same TitleBinding type as inflateBinding does,
        // so the cast in bindItem holds for either path.
        TitleBinding bind = TitleBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemDownloadListBinding.bind(view)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        Intrinsics.checkNotNullParameter(obj, "data");
        TitleBinding titleBinding = (TitleBinding) viewBinding;
        DownloadComicBean downloadComicBean = (DownloadComicBean) obj;
        TextView textView = titleBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        textView.setText(downloadComicBean.getTitle());
        // The listener is set on contentLayout, not on the root. A new one is built on every bind,
        // so it carries this row's bean rather than one from an earlier bind.
        titleBinding.contentLayout.setOnClickListener(new DownloadComicClickListener(downloadComicBean));
    }
}
