/*
 * Groups of permission names requested together: storage read and write, and the same pair plus
 * the camera.
 */
package app.util2;

public final class PermissionConstants {

    public static final PermissionConstants instance = new PermissionConstants();

    public static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] cameraStoragePermissions = {"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

}
