/*
 * Holds the images and texts of a user profile header whose root is a SpringLayout, filled through
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadevik.comic.mvvm.view.widget.NoSpaceTextView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class UserProfileBinding implements ViewBinding {
    public final SpringLayout rootLayout;
    public final ImageView imageA;
    public final ImageView imageB;
    public final TextView textA;
    public final TextView textB;
    public final NoSpaceTextView noSpaceText;
    public final TextView textC;
    public final TextView textD;

    /**
     * Arguments are renamed when stored: recordCount becomes textA, favoriteCount textB,
     * androidNickname the NoSpaceTextView noSpaceText, androidSubtitle textC and statusLabel
     * textD. recordCount2 sits between recordCount and favoriteCount, so argument positions must
     * be kept.
     */
    public UserProfileBinding(SpringLayout rootView, ImageView imageA,
            ImageView imageB, ImageView imageView2, ImageView imageView3, TextView recordCount, TextView recordCount2,
            TextView favoriteCount, NoSpaceTextView androidNickname, TextView androidSubtitle, NoSpaceTextView textView1, TextView statusLabel) {
        this.rootLayout = rootView;
        this.imageA = imageA;
        this.imageB = imageB;
        this.textA = recordCount;
        this.textB = favoriteCount;
        this.noSpaceText = androidNickname;
        this.textC = androidSubtitle;
        this.textD = statusLabel;
    }

    @Override
    public View getRoot() {
        return rootLayout;}

}
