package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.Comic;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.TagCardBinding;

/**
 * A list of comics as cards: cover, title, description, update mark and category tags (laid out by TagsUpdater
 * once the tag row has its width); a tap goes to the item listener through ComicClickListener2.
 */
public final class ComicAdapter extends BaseBindingAdapter<TagCardBinding, Comic> {
    /** 1: one card a row (the free list). */
    public int layoutType;
    /** Width of the tag row, measured once. */
    public int tagWidth;

    public ComicAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public TagCardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutType == 1 ? R.layout.item_comic_card : R.layout.item_tag_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TagCardBinding.bind(view);
    }

    @Override
    public TagCardBinding bindView(View itemView) {
        return TagCardBinding.bind(itemView);
    }

    @Override
    public void bindItem(TagCardBinding binding, Comic item, int position) {
        Glide.with(context).load(item.getvThumb()).placeholder(R.mipmap.default_cover).into(binding.image);
        binding.count.setText(item.getTitle());
        binding.price.setText(item.getDescribe());
        binding.caption.setVisibility(item.isNew() != 0 ? View.VISIBLE : View.GONE);
        if (item.getCategories() != null) {
            binding.tags.post(new TagsUpdater(item.getCategories(), this, binding));
        }
        binding.body.setOnClickListener(new ComicClickListener2(this, binding, item, position));
    }
}
