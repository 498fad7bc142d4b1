/*
 * Switches reading settings on a DownloadComicReadActivity, persisting each in its own
 * SharedPreferences file and then refreshing the matching icon through updateBrightnessModeIcon or
 * updateNightModeIcon. Type 0 flips brightnessMode between 0 and 1 and sets the window brightness
 * before writing the new mode. Type 1 inverts isNightMode and stores the result under "night".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quadevik.comic.mvvm.view.activity.DownloadComicReadActivity;

import java.util.Objects;

import app.track.core.click.ClickTracker;
import kotlin.jvm.internal.Intrinsics;

// Toggles the reader's brightness mode (variant 0) or night mode (variant 1) and saves the choice.
public final class ReadSettingsClickListener implements View.OnClickListener {
    public final Object activity;
    public final int type;
    public ReadSettingsClickListener(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ClickTracker.track(view);
                DownloadComicReadActivity readActivity = (DownloadComicReadActivity) this.activity;
                // Mode 0 makes the window follow the system value and mode 1 the activity's
                // brightnessValue; any value other than 0 takes the else branch and resets the
                // mode to 0.
                if (readActivity.brightnessMode == 0) {
                    // Apply the reader's own brightness
                    readActivity.brightnessMode = 1;
                    int brightness = readActivity.brightnessValue;
                    Intrinsics.checkNotNullParameter(readActivity, "activity");
                    Window window = readActivity.getWindow();
                    Intrinsics.checkNotNullExpressionValue(window, "window");
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // The stored value is divided by 255 to give the window's 0 to 1 scale, so 255
                    // gives 1.0 and 128 gives about 0.502.
                    attributes.screenBrightness = brightness / 255.0F;
                    window.setAttributes(attributes);
                } else {
                    // Fall back to the system brightness
                    readActivity.brightnessMode = 0;
                    Intrinsics.checkNotNullParameter(readActivity, "context");
                    // Reads the system brightness setting, falling back to 127 (about 0.498 after
                    // scaling) if it cannot be read, and copies it into the window.
                    int brightness = Settings.System.getInt(readActivity.getContentResolver(), "screen_brightness", 127);
                    Intrinsics.checkNotNullParameter(readActivity, "activity");
                    Window window = readActivity.getWindow();
                    Intrinsics.checkNotNullExpressionValue(window, "window");
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.screenBrightness = brightness / 255.0F;
                    window.setAttributes(attributes);
                }
                Context context = (DownloadComicReadActivity) this.activity;
                Objects.requireNonNull(context);
                int mode = ((DownloadComicReadActivity) this.activity).brightnessMode;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter("brightnessMode", "title");
                // The mode is read back from the activity after the branch, so the newly chosen
                // value is saved; apply queues the write without blocking the click.
                SharedPreferences.Editor editor = context.getSharedPreferences("brightnessMode", 0).edit();
                editor.putInt("brightnessMode", mode);
                editor.apply();
                ((DownloadComicReadActivity) this.activity).updateBrightnessModeIcon();
                break;
            }
            case 1: {
                ClickTracker.track(view);
                DownloadComicReadActivity readActivity = (DownloadComicReadActivity) this.activity;
                // The compound xor assignment flips the field and yields the new value in one
                // step, so the saved flag matches the state the icon is refreshed to.
                boolean night = readActivity.isNightMode ^= true;
                Intrinsics.checkNotNullParameter(readActivity, "context");
                Intrinsics.checkNotNullParameter("night", "title");
                SharedPreferences.Editor editor = readActivity.getSharedPreferences("night", 0).edit();
                editor.putBoolean("night", night);
                editor.apply();
                ((DownloadComicReadActivity) this.activity).updateNightModeIcon();
                break;
            }
            default:
                // Other types throw a NullPointerException via throw null.
                throw null;
        }
    }
}
