/*
 * Binds a comment row: image, badge, avatar, nickname, time, content, like count and divider. bind
 * looks up eight ids in sequence and returns a binding only when every one resolves. Otherwise it
 * reports the first absent id through a NullPointerException. The constructor copies the
 * references as given, and getRoot returns the row's LinearLayout.
 */
package app.ui.binding;

import com.quadevik.comic.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

public final class CommentItemBinding implements ViewBinding {
    public final View divider;
    public final ImageView badge;
    public final ImageView image;
    public final LinearLayout root;
    public final RoundImageView avatar;
    public final TextView likes;
    public final TextView nickname;
    public final TextView time;
    public final TextView content;

    public CommentItemBinding(LinearLayout root,
                                    ImageView image,
                                    ImageView badge,
                                    RoundImageView avatar,
                                    TextView nickname,
                                    TextView time,
                                    TextView content,
                                    TextView likes,
                                    View divider) {
        this.root = root;
        this.image = image;
        this.badge = badge;
        this.avatar = avatar;
        this.nickname = nickname;
        this.time = time;
        this.content = content;
        this.likes = likes;
        this.divider = divider;
    }

    public static CommentItemBinding bind(View root) {
        // 字段缺失时将直接抛出异常
        int id = R.id.image;
        ImageView image = root.findViewById(id);
        if (image != null) {
            id = R.id.second_image;
            // The badge is the view with id second_image.
            ImageView badge = root.findViewById(id);
            if (badge != null) {
                id = R.id.avatar;
                RoundImageView avatar = root.findViewById(id);
                if (avatar != null) {
                    id = R.id.nickname;
                    TextView nickname = root.findViewById(id);
                    if (nickname != null) {
                        id = R.id.time;
                        TextView time = root.findViewById(id);
                        if (time != null) {
                            id = R.id.content;
                            TextView content = root.findViewById(id);
                            if (content != null) {
                                id = R.id.count;
                                // likes is read from the id count.
                                TextView likes = root.findViewById(id);
                                if (likes != null) {
                                    id = R.id.divider;
                                    View divider = root.findViewById(id);
                                    if (divider != null) {
                                        // The LinearLayout cast happens only after all eight
                                        // lookups succeed, so a root of another type then throws
                                        // ClassCastException.
                                        return new CommentItemBinding(
                                                (LinearLayout) root, image, badge,
                                                avatar, nickname, time, content, likes, divider
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the failed lookup: if time is missing, for example, the message carries the
        // resource name of R.id.time, and content, count and divider are never looked up.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
