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

/**
 * Confirmation screen that closes when its image is tapped.
 */
public final class SubmitSuccessActivity extends BaseActivity {
    @Override
    public void onClick(View view) {
    }

    @Override
    public void bindListeners() {
        GuidelineBinding binding = (GuidelineBinding) getBinding();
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
        // For example, a 24dp status bar at density 3 gives 72 px of top padding.
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent; the root must be a ConstraintLayout or the cast below throws.
        View view = getLayoutInflater().inflate(2131427404, null, false);
        // tracks the id of the view looked up last, for the error message
        int id = 2131231083;
        // Views are checked in order, and the first one missing is named in the exception.
        FrameLayout fl = (FrameLayout) view.findViewById(2131231083);
        if (fl != null) {
            id = 2131231123;
            Guideline guideline = (Guideline) view.findViewById(2131231123);
            if (guideline != null) {
                id = 2131231135;
                ImageView firstImage = (ImageView) view.findViewById(2131231135);
                if (firstImage != null) {
                    id = 2131231158;
                    ImageView secondImage = (ImageView) view.findViewById(2131231158);
                    if (secondImage != null) {
                        id = 2131232096;
                        TextView textView = (TextView) view.findViewById(2131232096);
                        if (textView != null) {
                            id = R.id.title;
                            TextView title = (TextView) view.findViewById(R.id.title);
                            if (title != null) {
                                id = 2131232369;
                                // Kept as a plain View, so any view type with this id satisfies
                                // the binding.
                                View otherView = view.findViewById(2131232369);
                                if (otherView != null) {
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
        // Reached only when a required view is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
