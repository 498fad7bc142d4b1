/*
 * Tracks one download's lifecycle on behalf of a JointMemberFragment, then starts the system
 * package installer on the downloaded file. onStart sets the fragment's appDownloading flag to
 * true and shows a short "开始下载" toast. onSuccess and onFailure both set the flag back to false, so
 * it stays true only while a download is in flight. Only onSuccess goes on to open the installer
 * for apkFile. Progress updates are ignored.
 */
package app.bookshelf.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.quadevik.comic.app.App;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.util2.ToastUtils;
import app.shared.tools.util.download.callback.DownloadCallback;

/**
 * 下载完成后调用此回调方法进行安装
 */
public final class ApkInstallCallback implements DownloadCallback {
    public final JointMemberFragment owner;
    public final File apkFile;

    public ApkInstallCallback(JointMemberFragment jointMemberFragment, File file) {
        owner=jointMemberFragment;
        apkFile=file;
    }

    @Override
    public void onStart() {
        JointMemberFragment jointMemberFragment = (JointMemberFragment) owner;
        jointMemberFragment.appDownloading = true;
        FragmentActivity activity = jointMemberFragment.getActivity();
        Intrinsics.checkNotNull(activity);
        if (!Intrinsics.areEqual("开始下载", "")) {
            // ToastUtils.toast is one shared Toast, created on first use with this activity and
            // then reused; its duration and text are overwritten on each call, so repeated starts
            // replace the message instead of stacking new toasts.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(activity, "开始下载", Toast.LENGTH_SHORT);
            }
            Toast toast = ToastUtils.toast;
            if (toast != null) {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            Toast toast1 = ToastUtils.toast;
            if (toast1 != null) {
                toast1.setText("开始下载");
            }
            Toast toast2 = ToastUtils.toast;
            if (toast2 != null) {
                toast2.show();
            }
        }
    }

    @Override
    public void onSuccess(String string) {
        ((JointMemberFragment) owner).appDownloading = false;
        Context appContext = App.getAppContext();
        File file = apkFile;
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intent intent = new Intent("android.intent.action.VIEW");
        // NEW_TASK is required because the activity is started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            StringBuilder sb = new StringBuilder();
            sb.append(appContext.getPackageName());
            sb.append(".fileprovider");
            Intrinsics.checkNotNull(file);
            intent.setDataAndType(FileProvider.getUriForFile(appContext, sb.toString(), file), "application/vnd.android.package-archive");
        } else {
            // Below API 24 a plain file URI is accepted by the installer.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        appContext.startActivity(intent);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ((JointMemberFragment) owner).appDownloading = false;
    }

    @Override
    public void onProgress(int i) {
    }
}
