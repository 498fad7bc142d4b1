/*
 * Listener contract for the downloader; every method is invoked on the main thread, and onProgress
 * gets a whole percent from 0 to 100.
 */
package com.melvitix.tools.utils.download;

import java.io.File;

/**
 * What an ApkDownloader tells on the main thread: start, the final URL, progress (0-100), completion, the file ready
 * to install, or an error.
 */
public interface DownloadCallback {
    void onStart();

    void onUrl(String url);

    void onProgress(int progress);

    void onCompletion();

    void onInstall(File apkFile);

    void onError();
}
