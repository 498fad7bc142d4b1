/*
 * Four events of one download; the progress scale and the calling thread are left to the
 * downloader.
 */
package app.shared.tools.util.download.callback;

/**
 * What a file download tells its caller (ApkInstallCallback installs the APK once it is downloaded): start, progress,
 * success (with the file's path) or failure.
 */
public interface DownloadCallback {
    void onStart();

    void onProgress(int progress);

    void onSuccess(String path);

    void onFailure(Throwable throwable);
}
