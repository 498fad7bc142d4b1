package app.refresh.header;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class HeaderFactory {
    // Creates the refresh header for a given context
    public static Function1<? super Context, ? extends RefreshHeader> factory;
}
