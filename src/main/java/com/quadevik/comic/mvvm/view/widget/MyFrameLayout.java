/*
 * Frame layout that lets an outside callback watch every touch event that reaches it, before the
 * normal dispatch to its children. The callback is set through setDisTouchEvent and can only
 * observe: the return value still comes from the framework's own dispatch.
 */
package com.quadevik.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MyFrameLayout extends FrameLayout {
    public Function1<? super MotionEvent, Unit> disTouchEvent;


    public  MyFrameLayout(Context context, AttributeSet attributeSet)  {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "ev");
        // With no callback set, the layout behaves as a plain FrameLayout. The callback's result
        // is discarded, so it cannot consume or change the event.
        if(disTouchEvent!=null){
            disTouchEvent.invoke(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public final Function1<MotionEvent, Unit> getDisTouchEvent() {
        return (Function1<MotionEvent, Unit>) this.disTouchEvent;
    }

    public final void setDisTouchEvent(Function1<? super MotionEvent, Unit> listener) {
        this.disTouchEvent = listener;
    }


}
