/*
 * Binds the comic detail header's views to typed fields: the framed cover images, the author
 * avatar, the list and the text lines. bind checks twelve child ids one after another, and each
 * lookup runs only after the previous view was found. The first missing id ends the walk and is
 * reported in the thrown exception. The constructor copies references without checks, and getRoot
 * returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RoundImageView;

public final class ComicInfoBinding implements ViewBinding {
    public final FrameLayout frameContainer;
    public final ImageView image;
    public final ImageView secondImage;
    public final LinearLayout root;
    /**
     * When built through bind this is the root layout itself, not a separate child.
     */
    public final LinearLayout content;
    public final LinearLayout header;
    public final RoundImageView avatar;
    public final RecyclerView list;
    /**
     * A StretchTextView rather than a plain TextView, which bind looks up under the id nickname.
     */
    public final StretchTextView title;
    public final TextView subtitle;
    public final TextView author;
    public final TextView description;
    public final TextView date;
    public final TextView count;

    public ComicInfoBinding(
            LinearLayout root, FrameLayout frameContainer,
            ImageView image, ImageView secondImage,
            LinearLayout content, LinearLayout header,
            RoundImageView avatar,
            RecyclerView list,
            StretchTextView title, TextView subtitle,
            TextView author, TextView description,
            TextView date, TextView count
    ) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.image = image;
        this.secondImage = secondImage;
        this.content = content;
        this.header = header;
        this.avatar = avatar;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.description = description;
        this.date = date;
        this.count = count;
    }

    public static ComicInfoBinding bind(View root) {
        // 字段缺失时将直接抛出异常
        int id = R.id.frame_container;
        FrameLayout frameContainer = root.findViewById(id);
        if (frameContainer != null) {
            id = R.id.image;
            ImageView image = root.findViewById(id);
            if (image != null) {
                id = R.id.second_image;
                ImageView secondImage = root.findViewById(id);
                if (secondImage != null) {
                    // The cast comes after the first three lookups. A root that is not a
                    // LinearLayout therefore fails with ClassCastException only when
                    // frame_container, image and second_image all exist; if one of them is
                    // missing, the NullPointerException comes first.
                    final LinearLayout rootView = (LinearLayout) root;
                    id = R.id.header;
                    LinearLayout header = root.findViewById(id);
                    if (header != null) {
                        id = R.id.avatar_view;
                        // The avatar is found by avatar_view, not by the avatar or avatar_image
                        // ids used in the other bindings here.
                        RoundImageView avatar = root.findViewById(id);
                        if (avatar != null) {
                            id = R.id.list;
                            RecyclerView list = root.findViewById(id);
                            if (list != null) {
                                id = R.id.nickname;
                                // findViewById casts to the variable's type, so a view with id
                                // nickname that is not a StretchTextView throws ClassCastException
                                // before reaching the null check.
                                StretchTextView title = root.findViewById(id);
                                if (title != null) {
                                    id = R.id.subtitle;
                                    TextView subtitle = root.findViewById(id);
                                    if (subtitle != null) {
                                        id = R.id.author;
                                        TextView author = root.findViewById(id);
                                        if (author != null) {
                                            id = R.id.description;
                                            TextView description = root.findViewById(id);
                                            if (description != null) {
                                                id = R.id.date;
                                                TextView date = root.findViewById(id);
                                                if (date != null) {
                                                    id = R.id.count;
                                                    TextView count = root.findViewById(id);
                                                    if (count != null) {
                                                        // rootView fills both root and content.
                                                        return new ComicInfoBinding(
                                                                rootView, frameContainer, image,
                                                                secondImage, rootView, header,
                                                                avatar, list, title, subtitle,
                                                                author, description, date, count
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because id is overwritten just before each lookup, it names the absent view; a layout
        // without R.id.description, for example, reports that name, and date and count are never
        // looked up.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
