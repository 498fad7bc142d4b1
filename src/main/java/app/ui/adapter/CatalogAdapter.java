/*
 * Binds chapter rows for a catalog list: a thumbnail, a new badge, a lock icon, and a title whose
 * color depends on selection, read and purchase state, and on whether user info is set with a VIP
 * level above 1. setItems keeps a parallel list of highlight flags, one per chapter. selectItem
 * moves the highlight and marks the chapter read. bindItem reads both flags when a row is redrawn.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.ChapterList;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.CardItemBinding2;
import app.comic.core.config.AppConfig;
import app.ui.base.BaseBindingAdapter;
import com.bumptech.glide.Glide;
import com.quadevik.comic.R;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogAdapter extends BaseBindingAdapter {

    /**
     * Per-position highlight flags, index-aligned with the items, reset to all false by setItems
     * and changed by selectItem.
     */
    @NotNull
    public final List<Boolean> checkedStates = new ArrayList<>();

    /**
     * Index of the highlighted row, or -1 when none; selectItem uses it to clear the old flag
     * before setting a new one.
     */
    public int selectedPosition = -1;

    public CatalogAdapter(@NotNull final Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding bindView(@NotNull final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final CardItemBinding2 catalogBinding = CardItemBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(catalogBinding, "ItemViewCatalogBinding.bind(view)");
        return catalogBinding;
    }

    @Override
    public void bindItem(@NotNull final ViewBinding binding, @Nullable final Object data,
        final int position) {
        final CardItemBinding2 itemViewCatalogBinding = (CardItemBinding2) binding;
        ChapterList item = (ChapterList) data;
        Intrinsics.checkNotNullParameter(itemViewCatalogBinding, "binding");
        final ChapterList chapterList = item;
        Intrinsics.checkNotNullParameter(chapterList, "data");
        Glide.with(this.context).load(chapterList.getThumb()).into(itemViewCatalogBinding.imageOne);
        ImageView imageView = itemViewCatalogBinding.imageThree;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivNew");
        // A new flag of 0 hides the badge; any other value shows it.
        imageView.setVisibility(chapterList.is_new() == 0 ? View.GONE : View.VISIBLE);
        // First pass on the lock: it is shown only for a status 1 chapter while user info is set,
        // and hidden otherwise.
        if (chapterList.getStatus() == 1) {
            if (AppConfig.userInfo != null) {
                imageView = itemViewCatalogBinding.imageTwo;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivLock");
                imageView.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView2 = itemViewCatalogBinding.imageTwo;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivLock");
                imageView2.setVisibility(View.GONE);
            }
        } else {
            imageView = itemViewCatalogBinding.imageTwo;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivLock");
            imageView.setVisibility(View.GONE);
        }

        // Second pass: a bought chapter or a VIP level above 1 hides the lock whatever the first
        // pass chose. Otherwise only the lock image is set and the first pass's visibility stands;
        // for example, status 1, not bought and VIP level 1 with user info shows the lock.
        if (chapterList.is_buy() == 1 || (AppConfig.userInfo != null && AppConfig.userInfo
            .getIsvip() > 1)) {
            imageView = itemViewCatalogBinding.imageTwo;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivLock");
            imageView.setVisibility(View.GONE);
        } else {
            itemViewCatalogBinding.imageTwo.setImageResource(R.mipmap.ic_chapter_lock);
        }

        TextView textView = itemViewCatalogBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCatalogName");
        textView.setText(chapterList.getTitle());
        // checkedStates must be as long as the data, which setItems ensures; a list filled some
        // other way throws here.
        if ((Boolean) this.checkedStates.get(position)) {
            itemViewCatalogBinding.titleText.setTextColor(ContextCompat.getColor(this.context,
                R.color.text_highlight));
        } else if (chapterList.is_read() == 1) {
            if (AppConfig.userInfo != null && AppConfig.userInfo.getIsvip() > 1) {
                itemViewCatalogBinding.titleText.setTextColor(ContextCompat.getColor(this.context,
                    R.color.chapter_read));
            } else if (chapterList.is_buy() != 1 && (AppConfig.userInfo == null
                || chapterList.getStatus() != 0)) {
                itemViewCatalogBinding.titleText.setTextColor(ContextCompat.getColor(this.context,
                    R.color.chapter_text));
            } else {
                itemViewCatalogBinding.titleText.setTextColor(ContextCompat.getColor(this.context,
                    R.color.chapter_read));
            }
        } else {
            itemViewCatalogBinding.titleText.setTextColor(ContextCompat.getColor(this.context,
                R.color.chapter_text));
        }
        // A new listener is built on every bind, so the captured position and binding match the
        // row as it is now.
        itemViewCatalogBinding.contentLayout.setOnClickListener(new ChapterClickListener(this,
            itemViewCatalogBinding, chapterList, position));
    }

    /**
     * Out-of-range positions do nothing. The previous row is unflagged and redrawn, then the new
     * row is flagged, marked read and redrawn, so selecting 3 after 1 refreshes both rows;
     * reselecting the same row ends highlighted.
     */
    public final void selectItem(final int position) {
        if (position >= 0 && position < this.getItemCount()) {
            if (this.selectedPosition >= 0) {
                this.checkedStates.set(this.selectedPosition, false);
                this.notifyItemChanged(this.selectedPosition);
            }

            this.checkedStates.set(position, true);
            ((ChapterList) this.items.get(position)).set_read(1);
            this.notifyItemChanged(position);
            this.selectedPosition = position;
        }
    }

    /**
     * Inflates the row without attaching it and adds it to the parent only when asked, then wraps
     * it in the catalog binding.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // 创建 View
        View view = inflater.inflate(R.layout.item_view_catalog, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        // 绑定 View
        return CardItemBinding2.bind(view);
    }

    /**
     * Items go to the base adapter first, then the flags are rebuilt with one false per chapter
     * and the selection is cleared, so bindItem's index lookup stays in range for the new list.
     */
    @Override
    public void setItems(@NotNull final List lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        super.setItems(lists);
        checkedStates.clear();
        selectedPosition = -1;
        for (final ChapterList it : (List<ChapterList>) lists) {
            checkedStates.add(false);
        }
    }
}
