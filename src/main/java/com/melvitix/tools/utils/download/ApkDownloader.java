/*
 * Downloads one file on a new background thread and writes it to savePath/fileName. Every event is
 * posted through a main-looper Handler, so the callback runs on the UI thread in the order the
 * events were posted. start posts onStart and launches the worker; the worker then reports the
 * final URL and progress for each chunk, and ends with completion plus install, or with onError if
 * an IOException stops it.
 */
package com.melvitix.tools.utils.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK from url into savePath/fileName on a thread of its own, telling onCallback on the main thread.
 */
public final class ApkDownloader {
    public final Context context;
    public final String url;
    public final String fileName;
    /**
     * Read by the worker thread when the download begins, so it has to be set before start is
     * called.
     */
    public String savePath;
    public DownloadCallback onCallback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ApkDownloader(Context context, String url, String fileName) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }

    public void start() {
        tell(c -> c.onStart());
        new Thread(this::download, "apk-download").start();
    }

    private void download() {
        File file = new File(savePath, fileName);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            long length = connection.getContentLengthLong();
            String finalUrl = connection.getURL().toString();
            tell(c -> c.onUrl(finalUrl));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Percent of the announced length, so 250 of 1000 bytes gives 25; done * 100
                    // is computed in long, so large files don't overflow, and an unknown length of
                    // -1 keeps progress at 0.
                    int progress = length > 0 ? (int) (done * 100 / length) : 0;
                    tell(c -> c.onProgress(progress));
                }
            }
            tell(c -> {
                c.onCompletion();
                c.onInstall(file);
            });
        } catch (IOException e) {
            tell(DownloadCallback::onError);
        }
    }

    /**
     * onCallback is read when the posted task runs, not when it is posted, so a callback set or
     * cleared in between decides who hears the event; with none set, the event is dropped.
     */
    private void tell(java.util.function.Consumer<DownloadCallback> event) {
        main.post(() -> {
            if (onCallback != null) {
                event.accept(onCallback);
            }
        });
    }
}
