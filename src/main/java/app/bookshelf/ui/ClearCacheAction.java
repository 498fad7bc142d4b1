/*
 * A no-argument callback that, when invoked, tells the view model of its trigger's fragment to
 * clear the cache and returns Unit.
 */
package app.bookshelf.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 清理缓存
 */
public final class ClearCacheAction extends Lambda implements Function0 {
    public final ClearCacheTrigger outer;

    public ClearCacheAction(ClearCacheTrigger outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Object invoke() {
        JointMemberFragment.getViewModel(this.outer.fragment).clearCache();
        return Unit.INSTANCE;
    }
}
