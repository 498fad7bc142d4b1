/*
 * Simple screen inflated from activity_submit_success, whose only interaction is a tap on the
 * binding's image, which closes it. initView pads the top frame below the status bar, and
 * createBinding checks seven child views before wrapping them in a GuidelineBinding. The empty
 * onClick override leaves all click handling to the anonymous listener set in bindListeners.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseActivity;
import app.ui.binding.GuidelineBinding;

import com.kwad.sdk.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitSuccessActivity extends BaseActivity {
    @Override
    public void onClick(View view) {
    }

    @Override
    public void bindListeners() {
        GuidelineBinding binding = (GuidelineBinding) getBinding();
        // Each tap is first reported to ClickTracker, then finish() closes the screen.
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.track(view);
                SubmitSuccessActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        View view = ((GuidelineBinding) getBinding()).frameContainer;
        Intrinsics.checkNotNullExpressionValue(view, "binding.fl");
        // pad the top by the status bar height
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(com.quadevik.comic.R.layout.activity_submit_success, null, false);
        // tracks the id of the view looked up last, for the error message
        int id = com.quadevik.comic.R.id.fl;
        // Lookups run in the order fl, guideline_submit, iv_success, iv_back, tv_submit_success,
        // title, v_submit_bg; id is updated before each one, so a null result is reported under
        // exactly that view's name.
        FrameLayout fl = (FrameLayout) view.findViewById(com.quadevik.comic.R.id.fl);
        if (fl != null) {
            id = com.quadevik.comic.R.id.guideline_submit;
            Guideline guideline = (Guideline) view.findViewById(com.quadevik.comic.R.id.guideline_submit);
            if (guideline != null) {
                id = com.quadevik.comic.R.id.iv_success;
                ImageView firstImage = (ImageView) view.findViewById(com.quadevik.comic.R.id.iv_success);
                if (firstImage != null) {
                    id = com.quadevik.comic.R.id.iv_back;
                    ImageView secondImage = (ImageView) view.findViewById(com.quadevik.comic.R.id.iv_back);
                    if (secondImage != null) {
                        id = com.quadevik.comic.R.id.tv_submit_success;
                        TextView textView = (TextView) view.findViewById(com.quadevik.comic.R.id.tv_submit_success);
                        if (textView != null) {
                            // Unlike the other ids, this one comes from the imported
                            // com.kwad.sdk.R, so the layout must hold a TextView under that id.
                            id = R.id.title;
                            TextView title = (TextView) view.findViewById(R.id.title);
                            if (title != null) {
                                id = com.quadevik.comic.R.id.v_submit_bg;
                                View otherView = view.findViewById(com.quadevik.comic.R.id.v_submit_bg);
                                if (otherView != null) {
                                    // The root is cast to ConstraintLayout, and the seven checked
                                    // views are passed in the order they were looked up.
                                    GuidelineBinding binding = new GuidelineBinding(
                                            (ConstraintLayout) view, fl, guideline, firstImage, secondImage,
                                            textView, title, otherView);
                                    Intrinsics.checkNotNullExpressionValue(binding,
                                            "ActivitySubmitSuccessBin\u2026g.inflate(layoutInflater)");
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the seven lookups above came back null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
