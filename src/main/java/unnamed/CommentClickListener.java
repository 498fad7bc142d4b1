/*
 * Builds a click listener that opens the comment details screen for one comment, passing the
 * comment's id under the "commentId" bundle key. Every valid type (0, 1 or 2) runs the same steps:
 * record the click with ClickTracker, build the bundle, then start ComicCommentDetailsActivity
 * through the static ActivityNavigator call.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.quadevik.comic.mvvm.model.bean.comment.Comment;
import com.quadevik.comic.mvvm.view.activity.ComicCommentDetailsActivity;
import app.util2.ActivityNavigator;
import app.track.core.click.ClickTracker;

// Opens the details screen for the clicked comment.
public final class CommentClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast to Comment only inside onClick, so a value of another type fails
     * with a ClassCastException on the click, not at construction.
     */
    public final Object comment;
    public final int type;
    public CommentClickListener(int type, Object comment) {
        this.type = type;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // Any type outside 0 to 2 reaches the default branch, where throw null raises a
        // NullPointerException.
        switch (type) {
            case 0: {
                // The click is tracked before the bundle is built, so it is recorded even if
                // reading the id or starting the screen throws.
                ClickTracker.track(view);
                Bundle bundle = new Bundle();
                bundle.putString("commentId", ((Comment) comment).getId());
                ActivityNavigator navigator = ActivityNavigator.instance;
                ActivityNavigator.startActivityWithBundle(ComicCommentDetailsActivity.class, bundle);
                break;
            }
            case 1: {
                ClickTracker.track(view);
                Bundle bundle = new Bundle();
                bundle.putString("commentId", ((Comment) comment).getId());
                ActivityNavigator navigator = ActivityNavigator.instance;
                ActivityNavigator.startActivityWithBundle(ComicCommentDetailsActivity.class, bundle);
                break;
            }
            case 2: {
                ClickTracker.track(view);
                Bundle bundle = new Bundle();
                bundle.putString("commentId", ((Comment) comment).getId());
                ActivityNavigator navigator = ActivityNavigator.instance;
                ActivityNavigator.startActivityWithBundle(ComicCommentDetailsActivity.class, bundle);
                break;
            }
            default:
                throw null;
        }
    }
}
