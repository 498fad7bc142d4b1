/*
 * Fills item_search_result rows from Comic objects. Glide loads the cover, the title gets a
 * coloured span over the first match of keyword, and the categories become TagItem chips. keyword
 * is read on every bind, so rows bound before it changes keep their old marking until they are
 * bound again.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

import app.tag.model.TagItem;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.TagCardBinding2;

/**
 * Search results: cover, title with the searched keyword marked, description, update mark and category tags; a tap
 * goes to the item listener through ComicCardClickListener.
 */
public final class SearchResultAdapter extends BaseBindingAdapter<TagCardBinding2, Comic> {
    /** The keyword the shown results were searched with. */
    public String keyword;

    public SearchResultAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public TagCardBinding2 inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then added by hand. With attaching, inflate would return
        // the parent, and the binding must wrap the row view itself.
        View view = inflater.inflate(R.layout.item_search_result, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TagCardBinding2.bind(view);
    }

    @Override
    public TagCardBinding2 bindView(View itemView) {
        return TagCardBinding2.bind(itemView);
    }

    @Override
    public void bindItem(TagCardBinding2 binding, Comic item, int position) {
        Glide.with(context).load(item.getvThumb()).placeholder(R.mipmap.default_cover).into(binding.coverImage);
        // A null title becomes empty text, so SpannableString and indexOf always have a string to
        // work on.
        String title = item.getTitle() == null ? "" : item.getTitle();
        SpannableString text = new SpannableString(title);
        // Only the first match is marked, and the match is case-sensitive. For title "abcab" with
        // keyword "ab", start is 0 and the span covers 0 to 2. An empty or null keyword gives -1
        // and no span.
        int start = TextUtils.isEmpty(keyword) ? -1 : title.indexOf(keyword);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.keywordTextColor)), start,
                    start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.footerText.setText(text);
        binding.subtitleText.setText(item.getDescribe());
        // isNew is an int flag, so any non-zero value shows the update mark.
        binding.titleText.setVisibility(item.isNew() != 0 ? View.VISIBLE : View.GONE);
        // A new list is made for each bind. A null category list gives an empty list instead of
        // failing.
        List<TagItem> tags = new ArrayList<>();
        if (item.getCategories() != null) {
            for (String category : item.getCategories()) {
                tags.add(new TagItem(category));
            }
        }
        binding.tagView.setTags(tags);
        binding.contentLayout.setOnClickListener(new ComicCardClickListener(this, binding, item, position));
    }
}
