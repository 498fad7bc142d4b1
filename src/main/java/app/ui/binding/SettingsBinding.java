/*
 * Holds the settings screen's views: the LinearLayout root, five row containers, a frame, an
 * image, a round image, a switch, four text views and a divider view. All are set once through the
 * constructor. No inflate or bind factory is declared, so the caller finds the views and passes
 * them in order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

/**
 * ❖ 设置视图
 */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayout root;

    public final ConstraintLayout accountRow;
    public final ConstraintLayout cacheRow;
    public final ConstraintLayout clearRow;
    public final ConstraintLayout aboutRow;
    public final ConstraintLayout logoutRow;

    public final FrameLayout container;

    public final ImageView avatar;

    public final RoundImageView roundAvatar;

    public final Switch toggle;

    public final TextView nickname;
    public final TextView phone;
    public final TextView cacheSize;
    public final TextView version;
    public final View divider;

    /**
     * Several fields take parameters with different names, so go by position. head becomes avatar,
     * avatar becomes roundAvatar, pushSwitch becomes toggle, version becomes phone, cacheText
     * becomes cacheSize, changeText becomes version and modify becomes divider. Each of the pairs
     * head and avatar, and version and changeText, shares a compatible type. Swapping one of them
     * at the call site compiles but places the views in the wrong fields.
     */
    public SettingsBinding(LinearLayout linearLayout,
                            ConstraintLayout accountRow,
                            ConstraintLayout cacheRow,
                            ConstraintLayout clearRow,
                            ConstraintLayout aboutRow,
                            ConstraintLayout logoutRow,
                            FrameLayout container,

                            ImageView head,
                            ImageView goLogin,
                            ImageView logout,
                            RoundImageView avatar,
                            Switch pushSwitch,
                            TextView nickname,
                            TextView version,
                            TextView cacheText,
                            TextView changeText,
                            View modify) {
        this.root = linearLayout;
        this.accountRow = accountRow;
        this.cacheRow = cacheRow;
        this.clearRow = clearRow;
        this.aboutRow = aboutRow;
        this.logoutRow = logoutRow;
        this.container = container;
        this.avatar = head;
        this.roundAvatar = avatar;
        this.toggle = pushSwitch;
        this.nickname = nickname;
        this.phone = version;
        this.cacheSize = cacheText;
        this.version = changeText;
        this.divider = modify;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
