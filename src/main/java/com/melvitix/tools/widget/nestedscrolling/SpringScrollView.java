/*
 * Installs a single ScrollDispatchListener on itself at construction and keeps the listener list
 * it serves. addOnScrollChangeListener only appends, with no removal or check for duplicates.
 * Because NestedScrollView holds one scroll-change listener, calling setOnScrollChangeListener
 * from outside replaces the dispatcher.
 */
package com.melvitix.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

import app.refresh.header.ScrollDispatchListener;

/**
 * A NestedScrollView that tells its scroll changes to every listener added with
 * {@link #addOnScrollChangeListener}, in the order they were added.
 */
public class SpringScrollView extends NestedScrollView {
    public final List<NestedScrollView.OnScrollChangeListener> listeners = new ArrayList<>();

    public SpringScrollView(@NonNull Context context) {
        this(context, null);
    }

    public SpringScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnScrollChangeListener(new ScrollDispatchListener(this));
    }

    public void addOnScrollChangeListener(NestedScrollView.OnScrollChangeListener listener) {
        listeners.add(listener);
    }
}
