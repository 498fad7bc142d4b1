/*
 * Shows a bottom sheet with camera, gallery and cancel actions for picking an image from inside an
 * activity. The camera and gallery buttons first check camera and storage permissions; if any is
 * missing, a request starts and the sheet stays open. Otherwise the sheet closes and the matching
 * intent starts with startActivityForResult, so results arrive in the activity's onActivityResult.
 * compressImage separately downsamples and re-encodes a file on a background thread and hands the
 * result to callback on the main thread.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melvitix.tools.R;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

import app.util2.PermissionConstants;
import app.util2.ToastUtils;
import app.track.core.click.ClickTracker;


public final class ImagePickerDialog {
    public final DialogHelper dialogHelper;
    public final Activity activity;
    /**
     * Receives the compressed file from compressImage; it is read when the result is posted, so it
     * may be set after the call.
     */
    public OnFileSelectedListener callback;
    public int tabIndex;
    public int resultCode;
    /**
     * The camera writes the full photo to this Uri, so it is how the picture is reached once the
     * capture result comes back.
     */
    public Uri cameraImageUri;
    public String imagePath;
    public boolean cameraPending;

    public ImagePickerDialog(Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
        this.activity = a;
        this.tabIndex = -1;
        this.resultCode = -1;

        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_select_image, null);
        Intrinsics.checkNotNullExpressionValue(content, "LayoutInflater.from(acti…ialog_select_image, null)");

        DialogHelper helper = new DialogHelper(activity, content, Gravity.BOTTOM);
        // Full width, content height; apply then pushes these sizes and the default
        // cancel-on-touch-outside to the window.
        helper.setSize(true, false);
        helper.apply();
        this.dialogHelper = helper;

        content.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ClickTracker.track(v);
                // On false a permission prompt or settings screen is already starting and the
                // sheet stays open; the user taps again after granting.
                if (hasPermissions(activity, PermissionConstants.cameraStoragePermissions)) {
                    dialogHelper.dismiss();
                    openCamera();
                }
            }
        });

        content.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ClickTracker.track(v);
                if (hasPermissions(activity, PermissionConstants.cameraStoragePermissions)) {
                    dialogHelper.dismiss();
                    openGallery();
                }
            }
        });

        content.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ClickTracker.track(v);
                dialogHelper.dismiss();
            }
        });
    }

    // Returns true when all permissions are granted; otherwise asks for the first missing one and returns false.
    private static boolean hasPermissions(Activity activity, String[] permissions) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        for (String permission : permissions) {
            if (Intrinsics.areEqual(permission, "android.permission.WRITE_SETTINGS")) {
                // WRITE_SETTINGS is granted on the system settings screen, not through a runtime request
                if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(activity)) {
                    // Only on API 23 and later, and only while canWrite is false; on older
                    // versions this entry counts as granted.
                    activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS",
                            Uri.parse("package:" + activity.getPackageName())), 43096);
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                // Requests the whole array, not just the missing entry, under request code 43096,
                // and stops checking the rest.
                requestPermissions(activity, permissions);
                return false;
            }
        }
        return true;
    }

    private static void requestPermissions(Activity activity, String[] permissions) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        ActivityCompat.requestPermissions(activity, permissions, 43096);
    }

    private void openGallery() {
        // ACTION_PICK on the external images collection lets the user choose one picture; its
        // content Uri comes back under request code 10000.
        Intent picker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(picker, 10000);
    }

    private void openCamera() {
        String state = Environment.getExternalStorageState();
        // The camera path needs mounted external storage; otherwise only a toast is shown and
        // nothing is started.
        if (Intrinsics.areEqual(state, Environment.MEDIA_MOUNTED)) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // Inserting empty ContentValues creates a new image row and returns its Uri, which
            // goes to the camera as EXTRA_OUTPUT so the full-size photo is written there; the
            // result arrives under request code 10086.
            Uri imageUri = activity.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            cameraImageUri = imageUri;
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            activity.startActivityForResult(captureIntent, 10086);
        } else {
            Activity ctx = activity;
            if (ctx != null) {
                String msg = "手机未插入内存卡";
                if (!Intrinsics.areEqual(msg, "")) {
                    // ToastUtils.toast is one shared instance, created once and then reused with
                    // its text and duration replaced; duration 0 is Toast.LENGTH_SHORT.
                    if (ToastUtils.toast == null) {
                        ToastUtils.toast = Toast.makeText(ctx, msg, 0);
                    }
                    if (ToastUtils.toast != null) ToastUtils.toast.setDuration(0);
                    if (ToastUtils.toast != null) ToastUtils.toast.setText(msg);
                    if (ToastUtils.toast != null) ToastUtils.toast.show();
                }
            }
        }
    }

    /**
     * Compresses the file at path on the serial executor: the image is decoded at a size near
     * 1280 px on its long side and written as a JPEG (quality 60) to the cache folder. The listener
     * gets the compressed file on the main thread. Errors are dropped.
     */
    public final void compressImage(Context context, String path) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int longSide = Math.max(options.outWidth, options.outHeight);
                options.inSampleSize = 1;
                // Doubles the sample size while halving again would still leave the long side at
                // 1280 or more. Example: a 4000 x 3000 photo gives 2 (4000 / 4 = 1000 is below
                // 1280), so it decodes at 2000 x 1500; a long side under 2560 keeps 1.
                while (longSide / (options.inSampleSize * 2) >= 1280) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                // The second pass decodes pixels at the chosen sample size; if the file cannot be
                // decoded the bitmap is null, compress throws, and the listener is not called.
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                File compressed = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(compressed)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                }
                // The listener runs on the main looper, so it may touch views directly.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.onSuccess(compressed);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public interface OnFileSelectedListener {
        void onSuccess(File file);
    }
}
