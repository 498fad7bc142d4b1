/*
 * Adds no behaviour to BaseListAdapter; its only code is a constructor that rejects a null
 * context.
 */
package app.ui.adapter;

import android.content.Context;

import app.base.adapter.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderAdapter extends BaseListAdapter {
    public PlaceholderAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
