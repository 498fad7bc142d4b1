package com.quadevik.comic.mvvm.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * id 0 shows page 0, id 2 shows page 1, and id 1 closes the activity. Other ids throw a
 * NullPointerException.
 */
public final class Vip2Activity$7 extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public Vip2Activity$7(int id, Object activity) {
        super(0);
        this.id = id;
        this.target = activity;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                Vip2Activity.getPresenter((Vip2Activity) target).selectPage(0);
                return Unit.INSTANCE;
            case 1:
                ((Vip2Activity) target).finish();
                return Unit.INSTANCE;
            case 2:
                Vip2Activity.getPresenter((Vip2Activity) target).selectPage(1);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
