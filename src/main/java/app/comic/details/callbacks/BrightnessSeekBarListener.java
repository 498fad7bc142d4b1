/*
 * Drives the reader's screen brightness from a seek bar. While the thumb is dragged, only the
 * progress is copied into the activity's brightnessValue. On release, the handler does the rest in
 * order: switches brightness mode from 0 to 1 and saves it, applies the value to the window, saves
 * the value, and refreshes the mode icon. The activity's two fields are the only state shared with
 * the activity.
 */
package app.comic.details.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.quadevik.comic.mvvm.view.activity.DownloadComicReadActivity;

import kotlin.jvm.internal.Intrinsics;

import app.track.core.click.ClickTracker;

public final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DownloadComicReadActivity activity;

    public BrightnessSeekBarListener(DownloadComicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only the value is stored here, so the window and preferences are written once per drag,
        // on release, rather than on every progress step.
        this.activity.brightnessValue = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ClickTracker.track(seekBar);
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        DownloadComicReadActivity downloadComicReadActivity = this.activity;
        // Mode 0 is switched to 1 and saved under key brightnessMode in a same-named private
        // preferences file (mode 0 is MODE_PRIVATE). Later releases skip this block.
        if (downloadComicReadActivity.brightnessMode == 0) {
            downloadComicReadActivity.brightnessMode = 1;
            SharedPreferences.Editor modeEditor = downloadComicReadActivity.getSharedPreferences("brightnessMode", 0).edit();
            modeEditor.putInt("brightnessMode", 1);
            modeEditor.apply();
        }
        Activity windowActivity = this.activity;
        int brightness = this.activity.brightnessValue;
        Window window = windowActivity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // screenBrightness takes a 0..1 fraction. The float divisor keeps the fraction, where
        // integer division would give 0, so progress 128 gives about 0.502 and 255 gives 1.0.
        attributes.screenBrightness = brightness / 255.0f;
        window.setAttributes(attributes);
        Context context = this.activity;
        int savedBrightness = this.activity.brightnessValue;
        // The value is kept in its own preferences file, "brightness", separate from the mode file
        // written above.
        SharedPreferences.Editor brightnessEditor = context.getSharedPreferences("brightness", 0).edit();
        brightnessEditor.putInt("brightness", savedBrightness);
        brightnessEditor.apply();
        // The icon is refreshed last, after both the mode and the window brightness have been
        // updated.
        this.activity.updateBrightnessModeIcon();
    }
}
