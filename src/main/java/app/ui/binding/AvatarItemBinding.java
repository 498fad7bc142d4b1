/*
 * Groups the views of one avatar row into typed fields. bind looks up six children by id in a
 * fixed order. It returns a binding only when all six are found, and otherwise throws naming the
 * first id that was missing; getRoot hands back the row layout.
 */
package app.ui.binding;

import com.quadevik.comic.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

public final class AvatarItemBinding implements ViewBinding {
    public final View divider;
    public final ImageView image;
    public final LinearLayout root;
    public final RoundImageView avatar;
    public final TextView nickname;
    public final TextView date;
    public final TextView content;

    /**
     * Stores the references without checking them, so only bind guarantees that no field is null.
     */
    public AvatarItemBinding(LinearLayout root,
                                   ImageView image,
                                   RoundImageView avatar,
                                   TextView nickname,
                                   TextView date,
                                   TextView content,
                                   View divider) {
        this.root = root;
        this.image = image;
        this.avatar = avatar;
        this.nickname = nickname;
        this.date = date;
        this.content = content;
        this.divider = divider;
    }

    public static AvatarItemBinding bind(View root) {
        // 字段缺失时将直接抛出异常
        int id = R.id.item_image;
        ImageView image = root.findViewById(id);
        if (image != null) {
            id = R.id.avatar;
            RoundImageView avatar = root.findViewById(id);
            if (avatar != null) {
                id = R.id.nickname;
                TextView nickname = root.findViewById(id);
                if (nickname != null) {
                    id = R.id.content;
                    // The date field is filled from the view whose id is content, and the next
                    // lookup fills content from the id count, so field names and resource ids
                    // differ here.
                    TextView date = root.findViewById(id);
                    if (date != null) {
                        id = R.id.count;
                        TextView content = root.findViewById(id);
                        if (content != null) {
                            id = R.id.divider;
                            View divider = root.findViewById(id);
                            if (divider != null) {
                                // The LinearLayout cast runs only after every child is found, so a
                                // root of another type throws ClassCastException at this point.
                                return new AvatarItemBinding(
                                        (LinearLayout) root, image, avatar,
                                        nickname, date, content, divider
                                );
                            }
                        }
                    }
                }
            }
        }
        // Each step overwrites id just before its lookup, so id still holds the one that failed;
        // if nickname is absent, for example, id is R.id.nickname and the later lookups never run.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
