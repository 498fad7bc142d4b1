/*
 * Forwards a click on a tag's view to the TagView's tag click listener together with its TagItem,
 * after passing the view to ClickTracker.track; with no listener set, only the tracking call runs.
 */
package app.tag.model;

import android.view.View;

import com.melvitix.tools.widget.tag.TagView;

import app.track.core.click.ClickTracker;

public final class TagClickListener implements View.OnClickListener {
    public final TagView tagView;
    public final TagItem item;

    public TagClickListener(TagView tagView, TagItem item) {
        this.tagView = tagView;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.track(v);
        if (tagView.onTagClickListener != null) {
            tagView.onTagClickListener.onTagClick(v, item);
        }
    }
}
