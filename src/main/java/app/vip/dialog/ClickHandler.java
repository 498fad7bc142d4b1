/*
 * Handles clicks on the two buttons of VipDownloadPopup, chosen by the index given at
 * construction: index 0 opens Vip2Activity and then closes the popup, and index 1 only closes it.
 * Each path logs the click first, and owner must be a VipDownloadPopup or the cast throws.
 */
package app.vip.dialog;

import android.os.Bundle;
import android.view.View;

import com.quadevik.comic.mvvm.view.activity.Vip2Activity;

import app.track.core.click.ClickTracker;
import app.util2.ActivityNavigator;
import app.imagepicker.DialogHelper;

public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int index;

    @Override
    public final void onClick(View view) {
        int i = index;
        if(i !=0){
            if(i !=1){
                // Any index other than 0 or 1 ends here in a NullPointerException.
                throw null;
            }
            ClickTracker.track(view);
            VipDownloadPopup vipDownloadPopup = (VipDownloadPopup)owner;
            DialogHelper dialogHelper = vipDownloadPopup.dialog;
            if (dialogHelper != null) {
                dialogHelper.dismiss();
            }
            // With the field null, a repeated click skips dismiss through the null check above.
            vipDownloadPopup.dialog = null;
        }else{
            ClickTracker.track(view);
            Bundle data = new Bundle();
            data.putString("form","vipDownPop");
            data.putString("comicId", "");
            ActivityNavigator.startActivityWithBundle(Vip2Activity.class,data);
            VipDownloadPopup vipDownloadPopup = (VipDownloadPopup)owner;
            DialogHelper dialogHelper = vipDownloadPopup.dialog;
            if (dialogHelper != null) {
                dialogHelper.dismiss();
            }
            vipDownloadPopup.dialog = null;
        }
    }

    public ClickHandler(int i, Object obj) {
        index = i;
        owner = obj;
    }
}
