/*
 * One-argument Kotlin function run with the clicked view. It turns off page turning and ads on the
 * reader, sends text "22" to the finish-task view model, shows the finish tip dialog and dismisses
 * the holder's dialog. If the view model was never assigned it throws an uninitialized-property
 * exception, but only after both flags have been cleared.
 */
package app.comic.details.callbacks;

import android.view.View;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2;

import app.util.ContextHelper;
import app.util.StringUtils;
import app.comic.core.mvvm.view.widget.dialog.DialogHolder;
import app.comic.api.TextCallback2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishTaskClickAction extends Lambda implements Function1 {
    public final ComicReadActivityV2 activity;
    public final DialogHolder handler;

    public FinishTaskClickAction(ComicReadActivityV2 comicReadActivityV2, DialogHolder dialogHolder) {
        super(1);
        this.activity = comicReadActivityV2;
        this.handler = dialogHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Cleared first, so ComicReadPageTurnAction stops turning pages even when the view model
        // check below throws.
        this.activity.pageTurnEnabled = false;
        this.activity.adEnabled = false;
        TextCallback2 textCallback2 = this.activity.finishTaskViewModel;
        if (textCallback2 != null) {
            textCallback2.onText("22");
            String string = this.activity.getString(R.string.ding);
            // A missing ding string gives an empty message; otherwise the string is formatted with
            // the "lf" argument.
            ContextHelper.showDialogquanxian(this.activity, R.layout.dialog_finish_tipss, R.drawable.bg_dialog_default, R.drawable.icon_mark, string != null ? StringUtils.format(string, "lf") : "");
            // The holder's dialog closes only after the tip dialog has been requested.
            this.handler.dialogHelper.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("finishTaskViewModel");
        throw null;
    }
}
