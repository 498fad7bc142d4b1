package app.comic.details.callbacks;

import com.quadevik.comic.mvvm.view.activity.Vip2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reloads the VIP page binding when invoked; takes no arguments and returns Unit.
 */
public final class Vip2ReloadAction extends Lambda implements Function0 {
    public final Vip2Activity activity;

    @Override
    public Object invoke() {
        Vip2Activity.getBinding(this.activity).reload();
        return Unit.INSTANCE;
    }

    public Vip2ReloadAction(Vip2Activity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }
}
