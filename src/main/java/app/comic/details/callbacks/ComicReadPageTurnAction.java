/*
 * No-argument Kotlin function that turns the reader's page with argument 2, but only while the
 * activity's pageTurnEnabled flag is set; it always returns Unit.
 */
package app.comic.details.callbacks;

import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComicReadPageTurnAction extends Lambda implements Function0 {
    public final ComicReadActivityV2 activity;

    public ComicReadPageTurnAction(ComicReadActivityV2 comicReadActivityV2) {
        super(0);
        this.activity = comicReadActivityV2;
    }

    @Override
    public Object invoke() {
        ComicReadActivityV2 comicReadActivityV2 = this.activity;
        // FinishTaskClickAction clears this flag, after which each invocation does nothing.
        if (comicReadActivityV2.pageTurnEnabled) {
            comicReadActivityV2.turnPage(2);
        }
        return Unit.INSTANCE;
    }
}
