/*
 * Binds a video item's background image, thumbnail and VideoView under a ConstraintLayout root.
 * bind resolves the three ids in order and builds the binding when all exist. Otherwise it throws
 * naming the first missing id, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.widget.video.VideoView;

public final class VideoItemBinding implements ViewBinding {
    public final ImageView background;
    public final ConstraintLayout root;
    public final ImageView thumbnail;
    public final VideoView video;

    public VideoItemBinding(ConstraintLayout root,
                                  ImageView background,
                                  ImageView thumbnail,
                                  VideoView video) {
        this.root = root;
        this.background = background;
        this.thumbnail = thumbnail;
        this.video = video;
    }

    public static VideoItemBinding bind(View root) {
        // 字段缺失时将直接抛出异常
        int id = R.id.icon;
        // background is the view with id icon.
        ImageView background = root.findViewById(id);
        if (background != null) {
            id = R.id.thumbnail;
            ImageView thumbnail = root.findViewById(id);
            if (thumbnail != null) {
                id = R.id.video;
                // findViewById casts to VideoView, so a video id attached to another view class
                // throws ClassCastException rather than reaching the null check.
                VideoView video = root.findViewById(id);
                if (video != null) {
                    return new VideoItemBinding(
                            (ConstraintLayout) root, background,
                            thumbnail, video
                    );
                }
            }
        }
        // id is the id whose lookup returned null, for example R.id.thumbnail when only the icon
        // is present.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
