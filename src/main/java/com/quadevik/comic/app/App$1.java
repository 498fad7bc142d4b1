package com.quadevik.comic.app;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.refresh.header.LoadingHeader;

/**
 * 创建头部
 */
    public final class App$1 extends Lambda implements Function1 {
        /**
         * Stateless, so one shared instance serves every call.
         */
        public static final App$1 instance = new App$1();

    public App$1() {
        super(1);
    }

        @Override
        public Object invoke(Object p1) {
            // The argument must be a Context; any other type throws ClassCastException before the
            // null check.
            Context context = (Context) p1;
            Intrinsics.checkNotNullParameter(context, "it");
            return new LoadingHeader(context);
        }
    }
