/*
 * A no-argument callback that, when invoked, calls onClear on the given JointMemberFragment's user
 * view model and returns Unit.
 */
package app.bookshelf.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisposeAction extends Lambda implements Function0 {
    public final JointMemberFragment outer;

    public DisposeAction(JointMemberFragment outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Object invoke(){
        JointMemberFragment.getUserViewModel(this.outer).onClear();
        return Unit.INSTANCE;
    }
}
