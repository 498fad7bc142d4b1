/*
 * RecyclerView that reads a spacing size from its SpaceRecyclerView styleable attributes into
 * spaceSize. It then installs a SpaceItemDecoration that receives this view, and with it access to
 * the public spaceSize and offset.
 */
package com.quadevik.comic.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.custom.widget.helper.SpaceItemDecoration;

public final class SpaceRecyclerView extends RecyclerView {
    public int offset;
    public int spaceSize;

    public  SpaceRecyclerView(Context context, AttributeSet attributeSet)  {
        super(context,attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray tar = context.obtainStyledAttributes(attributeSet, R.styleable.SpaceRecyclerView);
        // Index 0 of the styleable; the size is in pixels and is 0 when the attribute is not set.
        this.spaceSize = tar.getDimensionPixelSize(0, 0);
        this.addItemDecoration((SpaceItemDecoration)(new SpaceItemDecoration(this)));
    }

}
