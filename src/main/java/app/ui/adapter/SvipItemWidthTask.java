/*
 * Sets the width of one pay item's background view from the screen width and the item count, and
 * gives every item but the last a 15 dp right padding.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.quadevik.comic.mvvm.model.bean.PayItem;

import java.util.List;

import app.ui.binding.TripleInfoBinding;
import app.comic.core.config.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class SvipItemWidthTask implements Runnable {

    public final PayItemAdapter adapter;

    public final int position;

    public final TripleInfoBinding holder;

    @Override
    public final void run() {
        final List<PayItem> items = adapter.items;
        // With no item list, the task does nothing.
        if (items != null) {
            final int screenWidth = AppConfig.screenWidth;
            final Context context = adapter.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Resources res = context.getResources();
            Intrinsics.checkNotNullExpressionValue(res, "context.resources");
            // The spacing is 31 dp plus 15 dp per gap, converted to pixels. For example, 3 items
            // at density 2 give (31 + 30) * 2 = 122 px, so a 1080 px screen gives each item (1080
            // - 122) / 3 = 319 px.
            final int dp = (int) ((float) (31 + 15 * (items.size() - 1)) * res.getDisplayMetrics().density);
            final int w = (screenWidth - dp) / 3;
            View view = holder.dividerView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.svipItemBg");
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = w;
            view = holder.dividerView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.svipItemBg");
            view.setLayoutParams(lp);
            // Every item except the last gets the 15 dp gap as right padding on its root view; the
            // last item keeps its existing padding.
            if (position != items.size() - 1) {
                Intrinsics.checkNotNullParameter(adapter.context, "context");
                res = adapter.context.getResources();
                Intrinsics.checkNotNullExpressionValue(res, "context.resources");
                View inner = holder.rootView;
                inner.setPadding(0,
                    0,
                    (int) ((float) 15 * res.getDisplayMetrics().density),
                    0);
            }

        }
    }

    public SvipItemWidthTask(PayItemAdapter adapter, TripleInfoBinding holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
