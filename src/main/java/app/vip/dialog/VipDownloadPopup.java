/*
 * Builds a centred popup with an open-VIP image and a close image, and shows it as soon as it is
 * constructed. Both images get a ClickHandler holding this popup, index 0 for opening the VIP page
 * and index 1 for closing, and each handler dismisses the dialog field and sets it to null.
 */
package app.vip.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ImageRowBinding;
import app.imagepicker.DialogHelper;
import com.quadevik.comic.R;

/**
 * 下载会员引导弹框
 */
public final class VipDownloadPopup {
    public DialogHelper dialog;

    public final ImageRowBinding binding;
    /**
     * Throws NullPointerException naming the first of the two views the layout lacks, checked in
     * the same order-tracking way as in DownloadComicListDialog.
     */
    public VipDownloadPopup(Activity act) {
        Intrinsics.checkNotNullParameter(act, "activity");
        View view = act.getLayoutInflater().inflate(R.layout.dialog_download_member_boot, null, false);
        // 当前查找的控件 id，找不到时用于报错
        int missingId = R.id.iv_open_vip;
        ImageView imageFirst = (ImageView) view.findViewById(R.id.iv_open_vip);
        if (imageFirst != null) {
            missingId = R.id.iv_popup_close;
            ImageView imageSecond = (ImageView) view.findViewById(R.id.iv_popup_close);
            if (imageSecond != null) {
                LinearLayout root = (LinearLayout) view;
                ImageRowBinding inflate = new ImageRowBinding(root, imageFirst, imageSecond);
                Intrinsics.checkNotNullExpressionValue(inflate, "DialogDownloadMemberBoot…(activity.layoutInflater)");
                binding = inflate;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                DialogHelper dialogHelper = new DialogHelper(act,root,Gravity.CENTER);
                // The popup is made non-cancelable and ignores touches outside, leaving the two
                // images' handlers to close it.
                dialogHelper.setCancelable(false);
                dialogHelper.cancelOnTouchOutside = false;
                dialogHelper.setSize(true,false);
                dialogHelper.apply();
                dialog = dialogHelper;
                imageFirst.setOnClickListener(new ClickHandler(0,this));
                imageSecond.setOnClickListener(new ClickHandler(1,this));
                DialogHelper dialogHelper1 = dialog;
                // Shows the popup only if it is not already on screen.
                if (dialogHelper1 != null) {
                    if (!dialogHelper1.isShowing()) {
                        dialogHelper1.show();
                    }
                }
                return;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
