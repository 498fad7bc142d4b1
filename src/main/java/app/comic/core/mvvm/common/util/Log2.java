/*
 * Builds one dynamic launcher shortcut. The intent is explicit to ShortcutLauncher and carries the
 * id as its "shortcut" extra. It is wrapped in a ShortcutInfo whose own id is that same id, so the
 * shortcut key and the extra always agree.
 */
package app.comic.core.mvvm.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;

import com.quadevik.comic.mvvm.view.activity.ShortcutLauncher;

/**
 * Builds the launcher's home-screen shortcuts.
 */
public final class Log2 {
    private Log2() {
    }

    /** A shortcut labelled label with icon that opens ShortcutLauncher with extra "shortcut" = id. */
    public static ShortcutInfo createShortcut(Context context, String label, String id, int icon) {
        Intent intent = new Intent(context, ShortcutLauncher.class);
        // ShortcutInfo.Builder.setIntent throws when the intent has no action, so ACTION_VIEW is
        // set even though the target class is already explicit.
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("shortcut", id);
        return new ShortcutInfo.Builder(context, id).setShortLabel(label).setLongLabel(label)
                .setIcon(Icon.createWithResource(context, icon)).setIntent(intent).build();
    }
}
