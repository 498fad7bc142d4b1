/*
 * File helpers: depth-first deletion of a file or directory tree, and the path of the app's
 * external files directory.
 */
package app.util2;

import android.content.Context;

import java.io.File;

public final class FileUtils {

    /**
     * Returns false when the path does not exist or anything inside failed to delete. A directory
     * is removed only after all its children are, so a failure leaves it and its remaining
     * contents in place. A null listing counts as empty.
     */
    public static final boolean deleteRecursively(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            if (file.isFile()) {
                return file.delete();
            } else if (file.isDirectory()) {
                boolean allDeleted = true;
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        String path = child.getAbsolutePath();
                        if (!deleteRecursively(path)) {
                            allDeleted = false;
                        }
                    }
                }

                if (allDeleted) {
                    return file.delete();
                }
            }
        }

        return false;
    }

    /**
     * Returns null when external storage provides no directory.
     */
    public static final String getExternalDir(Context context, String s) {
        File file = context.getExternalFilesDir(s);
        return file != null ? file.getAbsolutePath() : null;
    }

}
