/*
 * Passes a checked, non-null context to BaseListAdapter; all list behavior comes from that base
 * class.
 */
package app.ui.adapter;

import android.content.Context;

import app.base.adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleAdapter extends BaseListAdapter {
	public SimpleAdapter(final Context ctx) {
		super(ctx, null, 2);
		Intrinsics.checkNotNullParameter(ctx, "context");
	}
}
