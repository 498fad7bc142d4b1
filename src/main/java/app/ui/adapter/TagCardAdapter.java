/*
 * Base for cover-card lists with any item type. It inflates item_tag_card, or whatever layoutId a
 * subclass returns, and bindCard fills the cover, title, description and update badge. bindItem is
 * left to subclasses.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quadevik.comic.R;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.TagCardBinding;

/** Cover cards with category tags (item_tag_card): cover, title, description and update badge. */
public abstract class TagCardAdapter<T> extends BaseBindingAdapter<TagCardBinding, T> {

    TagCardAdapter(Context context) {
        super(context, null, 2);
    }

    /**
     * A package-private hook. A subclass can return another layout here, as long as that layout
     * has the view ids TagCardBinding.bind looks up.
     */
    int layoutId() {
        return R.layout.item_tag_card;
    }

    @Override
    public TagCardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so bind gets the card view rather than the
        // parent.
        View view = inflater.inflate(layoutId(), parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TagCardBinding.bind(view);
    }

    @Override
    public TagCardBinding bindView(View itemView) {
        return TagCardBinding.bind(itemView);
    }

    void bindCard(TagCardBinding binding, String cover, String title, String description, boolean isNew) {
        Glide.with(context).load(cover).placeholder(R.mipmap.default_cover).into(binding.image);
        binding.count.setText(title);
        binding.price.setText(description);
        // The update badge is shown only when isNew is true and is otherwise removed from layout.
        binding.caption.setVisibility(isNew ? View.VISIBLE : View.GONE);
    }
}
