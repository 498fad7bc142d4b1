/*
 * Seek bar callback for the reader's brightness control. While the user drags, it only stores each
 * progress value on the activity's brightness field; the window is updated and the value saved
 * only when the finger is lifted. On that release, a brightness mode of 0 is switched to 1 in both
 * the activity and its preferences, so any manual change leaves the mode at 1.
 */
package app.comic.details.callbacks;

import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2;

import app.track.core.click.ClickTracker;
import kotlin.jvm.internal.Intrinsics;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ComicReadActivityV2 activity;

    public BrightnessSeekListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Not applied to the window here, so dragging does not repaint on every step;
        // onStopTrackingTouch reads this field later.
        this.activity.brightness = progress;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ClickTracker.track(seekBar);
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ComicReadActivityV2 comicReadActivityV2 = this.activity;
        // The mode is written only on the first change away from 0; later releases skip this
        // block.
        if (comicReadActivityV2.brightnessModeState == 0) {
            comicReadActivityV2.brightnessModeState = 1;
            SharedPreferences.Editor modeEditor = comicReadActivityV2.getSharedPreferences("brightnessMode", 0).edit();
            modeEditor.putInt("brightnessMode", 1);
            modeEditor.apply();
        }
        // Brightness is kept as 0..255 and applied to the window as a 0..1 fraction
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example, progress 128 gives 128 / 255.0 ≈ 0.502.
        attributes.screenBrightness = this.activity.brightness / 255.0F;
        window.setAttributes(attributes);
        // Saved under key brightness in its own private preferences file before the activity's
        // persistBrightness runs.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("brightness", 0).edit();
        editor.putInt("brightness", this.activity.brightness);
        editor.apply();
        this.activity.persistBrightness();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
