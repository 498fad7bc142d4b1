/*
 * Simple screen built from activity_team_work. createBinding checks twelve child views, including
 * an included title bar that it binds as ImageTextBinding2, and wraps them in a
 * ContentFrameBinding. bindListeners makes the title bar's image close the screen and fills the
 * title bar's label with the teamwork_title string formatted with "lf". initView pads the top
 * frame below the status bar and, on API 23 and newer, sets system UI flags on the window's decor
 * view.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseActivity;
import app.util.StringUtils;
import app.ui.binding.ContentFrameBinding;
import app.ui.binding.ImageTextBinding2;
import com.quadevik.comic.R;

import kotlin.jvm.internal.Intrinsics;

public final class TeamworkActivity extends BaseActivity {
    @Override
    public void onClick(View view) {
    }

    @Override
    public void bindListeners() {
        ContentFrameBinding binding = (ContentFrameBinding) getBinding();
        // The close button sits in the included title bar and is reached through contentView; each
        // tap is tracked before the activity finishes.
        binding.contentView.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.track(view);
                TeamworkActivity.this.finish();
            }
        });
        TextView textView = ((ContentFrameBinding) getBinding()).contentView.labelText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.include.tvTitle");
        // The resource string is passed to StringUtils.format with the single argument "lf"; the
        // empty-string branch below applies only when the string is null.
        String string = getString(R.string.teamwork_title);
        textView.setText(string != null ? StringUtils.format(string, "lf") : "");
    }

    @Override
    public void initView() {
        View view = ((ContentFrameBinding) getBinding()).frameLayout;
        Intrinsics.checkNotNullExpressionValue(view, "binding.fl");
        // pad the top by the status bar height
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // With no status_bar_height dimen the identifier is 0 and the padding becomes -1;
        // otherwise, e.g. 24dp at density 2.75, it is 66 pixels.
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        // The decor flags are applied only on API 23 and above; older versions keep their default
        // system UI, while the padding above applies on all versions.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "activity.window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "decor");
            // light status bar over a full-screen layout
            decorView.setSystemUiVisibility(9216);
        }
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent, so the returned root is the layout's own top view, which is
        // later cast to ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_team_work, null, false);
        // tracks the id of the view looked up last, for the error message
        int id = R.id.v_teamwork_bg_1;
        // The order is four background views, then fl, the title bar include, three images and
        // three texts; id always names the current lookup, so the first missing view is the one
        // reported.
        View firstView = view.findViewById(R.id.v_teamwork_bg_1);
        if (firstView != null) {
            id = R.id.v_teamwork_bg_2;
            View secondView = view.findViewById(R.id.v_teamwork_bg_2);
            if (secondView != null) {
                id = R.id.v_teamwork_bg_3;
                View thirdView = view.findViewById(R.id.v_teamwork_bg_3);
                if (thirdView != null) {
                    id = R.id.v_teamwork_bg_4;
                    View fourthView = view.findViewById(R.id.v_teamwork_bg_4);
                    if (fourthView != null) {
                        id = R.id.fl;
                        FrameLayout fl = (FrameLayout) view.findViewById(R.id.fl);
                        if (fl != null) {
                            id = R.id.include_title_bar;
                            View includeView = view.findViewById(R.id.include_title_bar);
                            if (includeView != null) {
                                // The include is turned into its own binding as soon as it is
                                // found, before the image lookups go on.
                                ImageTextBinding2 include = ImageTextBinding2.bind(includeView);
                                id = R.id.iv_teamwork_1;
                                ImageView firstImage = (ImageView) view.findViewById(R.id.iv_teamwork_1);
                                if (firstImage != null) {
                                    id = R.id.iv_teamwork_2;
                                    ImageView secondImage = (ImageView) view.findViewById(R.id.iv_teamwork_2);
                                    if (secondImage != null) {
                                        id = R.id.iv_teamwork_3;
                                        ImageView thirdImage = (ImageView) view.findViewById(R.id.iv_teamwork_3);
                                        if (thirdImage != null) {
                                            id = R.id.tv_teamwork_1;
                                            TextView firstText = (TextView) view.findViewById(R.id.tv_teamwork_1);
                                            if (firstText != null) {
                                                id = R.id.tv_teamwork_2;
                                                TextView secondText = (TextView) view.findViewById(R.id.tv_teamwork_2);
                                                if (secondText != null) {
                                                    id = R.id.tv_teamwork_3;
                                                    TextView thirdText = (TextView) view.findViewById(R.id.tv_teamwork_3);
                                                    if (thirdText != null) {
                                                        // Arguments follow the lookup order: the root, four
                                                        // background views, the frame, the title bar
                                                        // binding, three images and three texts.
                                                        ContentFrameBinding binding = new ContentFrameBinding(
                                                                (ConstraintLayout) view, firstView, secondView,
                                                                thirdView, fourthView, fl, include, firstImage,
                                                                secondImage, thirdImage, firstText, secondText,
                                                                thirdText);
                                                        Intrinsics.checkNotNullExpressionValue(binding,
                                                                "ContentFrameBinding.inflate(layoutInflater)");
                                                        return binding;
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
        // Only reached when one of the twelve lookups returned null; id then holds that lookup's
        // resource id, and its name goes into the thrown message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
