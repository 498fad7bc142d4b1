package app.comic.details.callbacks;

import com.quadevik.comic.mvvm.view.activity.Vip2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reloads the VIP page's pay items (pay/list type 2) when invoked; takes no arguments and returns Unit.
 */
public final class Vip2ReloadAction extends Lambda implements Function0 {
    public final Vip2Activity activity;

    @Override
    public Object invoke() {
        this.activity.getViewModel().onPayItemsReceived(2);
        return Unit.INSTANCE;
    }

    public Vip2ReloadAction(Vip2Activity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }
}
