/*
 * Shows each comic in the download queue as an item_fragment_download card with a cover, a title
 * and a count of its downloads that have status 5. A selectionMode flag swaps the continue-reading
 * row for a check icon. checkedStates holds one checked flag per item and is rebuilt by setItems.
 * A click on a card's cover goes to a DownloadQueueClickListener, which either opens the comic's
 * download list or toggles that item's flag and asks for a rebind.
 */
package app.comic.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.BookCardBinding;
import app.util.StringUtils;
import com.bumptech.glide.Glide;
import com.quadevik.comic.R;

public final class DownloadQueueAdapter extends BaseBindingAdapter {
    /**
     * Read only in bindItem, so a change shows on a card only once that card is bound again, for
     * example after the caller notifies the adapter.
     */
    public boolean selectionMode;

    /**
     * Indexed by adapter position and kept the same length as the item list.
     * DownloadQueueClickListener flips entries here.
     */
    public final List<Boolean> checkedStates = new ArrayList<>();

    public DownloadQueueAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        // The super call comes first and the flags are rebuilt after it, so every selection is
        // cleared whenever a new list is set. For example, a list of three items yields three
        // false entries.
        super.setItems(list);
        this.checkedStates.clear();
        // One unchecked state per item
        for (Object item : list) {
            this.checkedStates.add(Boolean.FALSE);
        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View inflateView = StringUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_fragment_download, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflateView);
        }
        BookCardBinding bind = BookCardBinding.bind(inflateView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemFragmentDownloadBind\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BookCardBinding bind = BookCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemFragmentDownloadBinding.bind(view)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        Intrinsics.checkNotNullParameter(obj, "comicDownloadQueueBean");
        BookCardBinding bookCardBinding = (BookCardBinding) viewBinding;
        ComicDownloadQueueBean comicDownloadQueueBean = (ComicDownloadQueueBean) obj;
        // The default cover shows while the thumbnail loads.
        Glide.with(this.context).load(comicDownloadQueueBean.getThumb()).placeholder((int) R.mipmap.default_cover).into(bookCardBinding.coverImageView);
        TextView textView = bookCardBinding.textView28;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        textView.setText(comicDownloadQueueBean.getComicTitle());
        // The count is held in an IntRef because the same object is handed to the click listener,
        // which reads it when the card is clicked.
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = 0;
        Iterable downloadComics = comicDownloadQueueBean.getDownloadComics();
        Intrinsics.checkNotNullExpressionValue(downloadComics, "comicDownloadQueueBean.downloadComics");
        // Count chapters whose download status is 5
        for (Object next : downloadComics) {
            Integer status = ((DownloadComicBean) next).getStatus();
            // A null status is skipped rather than unboxed. For example, statuses 5, null and 2
            // give a count of 1.
            if (status != null && status.intValue() == 5) {
                counter.element++;
            }
        }
        TextView countView = bookCardBinding.textView27;
        Intrinsics.checkNotNullExpressionValue(countView, "binding.tvDownloadCount");
        // The count is placed between a fixed prefix string and a fixed suffix string.
        countView.setText("\u5df2\u5b8c\u6210\uff1a" + counter.element + "\u8bdd");
        // Only one of the check icon and the continue-reading row is visible at a time.
        if (this.selectionMode) {
            ImageView imageView = bookCardBinding.coverImageView10;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCheck");
            imageView.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = bookCardBinding.linearLayout3;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llReadContinue");
            linearLayout.setVisibility(View.GONE);
        } else {
            ImageView imageView = bookCardBinding.coverImageView10;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCheck");
            imageView.setVisibility(View.GONE);
            LinearLayout linearLayout = bookCardBinding.linearLayout3;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llReadContinue");
            linearLayout.setVisibility(View.VISIBLE);
        }
        // Throws if position lies past checkedStates, i.e. if data is changed without going
        // through setItems.
        if (this.checkedStates.get(position).booleanValue()) {
            bookCardBinding.coverImageView10.setImageResource(R.mipmap.ic_checked);
        } else {
            bookCardBinding.coverImageView10.setImageResource(R.mipmap.ic_unchecked);
        }
        // The listener is attached to coverDraweeView and holds the position and the count from
        // this bind.
        bookCardBinding.coverDraweeView.setOnClickListener(new DownloadQueueClickListener(this, comicDownloadQueueBean, counter, position, bookCardBinding));
    }
}
