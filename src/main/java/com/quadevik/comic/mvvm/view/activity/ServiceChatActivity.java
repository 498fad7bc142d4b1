/*
 * Shows a WebView chat page loaded from AppConfig.SERVICE_URL and lets that page upload files.
 * When the page asks for files, onShowFileChooser first checks the storage permissions, then keeps
 * the page's callback in fileUploadCallback and opens a content chooser with request code 10000.
 * onActivityResult collects the returned URIs, hands them to that callback and clears it. Pause,
 * resume and destroy are passed on to the WebView, and createBinding checks that every required
 * view exists before building the binding.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quadevik.comic.R;

import app.ui.base.BaseActivity;
import app.util2.PermissionConstants;
import app.track.core.click.ClickTracker;
import app.ui.binding.WebPageBinding2;
import app.comic.core.config.AppConfig;
import app.comic.core.feature.common.util.AdSlot;

/**
 * The class Service chat activity.
 */
public final class ServiceChatActivity
  extends BaseActivity<WebPageBinding2> {
  /**
   * The Default_index.
   */
  public static final int DEFAULT_INDEX = 0;

  /**
   * The File upload callback.
   */
  public ValueCallback<Uri[]> fileUploadCallback;

  /**
   * The Current url.
   */
  public String currentUrl;

  @Override
  public void onActivityResult(final int requestCode,
                               final int resultCode,
                               final Intent data
  ) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results from the chooser started with request code 10000 are handled here.
    if (requestCode == 10000) {
      if (fileUploadCallback == null) {
        return;
      }
      if (data != null && resultCode == Activity.RESULT_OK) {
        data.getData();
      }
      if (fileUploadCallback != null) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
          if (fileUploadCallback == null) {
            return;
          }
          // results stays null on cancel or when no data comes back, and a null value tells the
          // WebView that no files were chosen.
          Uri[] results = null;
          // Check that the response is a good one
          if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
              final String dataString = data.getDataString();
              final ClipData clipData = data.getClipData();
              if (clipData != null) {
                // The array has one slot per clip item, so choosing two files gives a two-element
                // array.
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                  final ClipData.Item item = clipData.getItemAt(i);
                  results[i] = item.getUri();
                }
              }

              // A single data string replaces any clip data results
              if (dataString != null) {
                results = new Uri[] { Uri.parse(dataString) };
              }
            }
          }

          fileUploadCallback.onReceiveValue(results);
          // The field is cleared so that a later chooser call starts with no pending callback.
          fileUploadCallback = null;
        }
      }
    }
  }

  @Override
  public void onClick(final View v) {
    // Only the view with the icon id closes the screen.
    if (v.getId() == R.id.icon) {
      finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The WebView is detached from its parent before it is destroyed.
    getBinding().statePanelLayout.removeView(getBinding().stateWebView);
    getBinding().stateWebView.destroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    getBinding().stateWebView.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    getBinding().stateWebView.onResume();
  }

  @Override
  public void bindListeners() {
    getBinding().stateImageView.setOnClickListener(this);
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void initView() {
    setLightStatusBar(true);
    // The URL is seeded here, replaced by each navigation in shouldOverrideUrlLoading, and read
    // below for the first load.
    currentUrl = AppConfig.SERVICE_URL;
    getBinding().stateTextView.setText("在线客服");
    final WebSettings settings = getBinding().stateWebView.getSettings();
    settings.setDomStorageEnabled(true);
    getBinding().stateWebView.getSettings().setJavaScriptEnabled(true);
    getBinding().stateWebView.getSettings().setAllowFileAccess(true);
    // AdSlot is exposed to the page's JavaScript under the name "android".
    getBinding().stateWebView.addJavascriptInterface(new AdSlot(), "android");

    getBinding().stateWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        currentUrl = url;
        ClickTracker.trackLoad(view, url);
        // Returning false lets the WebView load the URL itself after the URL has been recorded and
        // tracked.
        return false;
      }

      @Override
      public void onReceivedSslError(final WebView view,
                                     final SslErrorHandler handler,
                                     final SslError error
      ) {
        // The default handling cancels the load on certificate errors
        super.onReceivedSslError(view, handler, error);
      }
    });

    getBinding().stateWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onJsAlert(final WebView view,
                               final String url,
                               final String message,
                               final JsResult result
      ) {
        return super.onJsAlert(view, url, message, result);
      }

      @Override
      @SuppressLint("NewApi")
      public boolean onShowFileChooser(final WebView webView,
                                       final ValueCallback<Uri[]> filePathCallback,
                                       final WebChromeClient.FileChooserParams fileChooserParams
      ) {
        final ServiceChatActivity activity = ServiceChatActivity.this;
        final String[] permissions = PermissionConstants.storagePermissions;
        // Request the first missing permission; the chooser only opens when all are granted
        boolean granted = true;
        for (final String permission : permissions) {
          // WRITE_SETTINGS cannot be asked for with a runtime prompt, so on API 23 and above the
          // user is sent to the system settings screen instead.
          if ("android.permission.WRITE_SETTINGS".equals(permission)) {
            if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(activity)) {
              activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS",
                Uri.parse("package:" + activity.getPackageName())), 43096);
              granted = false;
              break;
            }
          } else if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
            // The whole permission array is requested with request code 43096.
            ActivityCompat.requestPermissions(activity, permissions, 43096);
            granted = false;
            break;
          }
        }
        // When a permission is still missing, returning false tells the WebView that no chooser
        // was shown, so the callback is not kept and the page can try again.
        if (granted) {
          // Double check that we don't have any existing callbacks
          if (fileUploadCallback != null) {
            // An older callback that is still waiting is answered with null before it is replaced,
            // so the page is not left waiting on it.
            fileUploadCallback.onReceiveValue(null);
          }
          fileUploadCallback = filePathCallback;
          final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
          intent.addCategory(Intent.CATEGORY_OPENABLE);
          // Set the intent type based on the file chooser parameters
          if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
            && fileChooserParams.getAcceptTypes().length != 0
            && !"".equals(fileChooserParams.getAcceptTypes()[DEFAULT_INDEX])) {
            intent.setType(fileChooserParams.getAcceptTypes()[DEFAULT_INDEX]);
          } else {
            intent.setType("*/*");
          }
          // The request code 10000 must match the check in onActivityResult, or the callback is
          // never answered.
          startActivityForResult(Intent.createChooser(intent, "File Chooser"), 10000);
          return true;
        } else {
          return false;
        }
      }

      @Override
      public void onProgressChanged(final WebView view, final int newProgress) {
        ClickTracker.trackProgress(this, view);
        super.onProgressChanged(view, newProgress);
      }
    });
    final WebSettings webSettings = getBinding().stateWebView.getSettings();
    // LOAD_NO_CACHE makes every load come from the network instead of the cache.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    final String url = currentUrl;
    // The first load only happens when the configured URL is not null.
    if (url != null) {
      ClickTracker.trackLoad(getBinding().stateWebView, url);
    }
  }

  @Override
  public WebPageBinding2 createBinding() {
    final View view = getLayoutInflater().inflate(R.layout.activity_service_chat, null, false);
    // id always holds the view currently being looked up, so a failure reports the first missing
    // view. For example, if the WebView is missing, the message names R.id.web_view.
    int id = R.id.fl;
    final FrameLayout panel = (FrameLayout) view.findViewById(R.id.fl);
    if (panel != null) {
      id = R.id.icon;
      final ImageView icon = (ImageView) view.findViewById(R.id.icon);
      if (icon != null) {
        // The inflated root is cast to a LinearLayout and passed twice to the binding.
        final LinearLayout root = (LinearLayout) view;
        id = R.id.tv_title;
        final TextView title = (TextView) view.findViewById(R.id.tv_title);
        if (title != null) {
          id = R.id.web_view;
          final WebView webView = (WebView) view.findViewById(R.id.web_view);
          if (webView != null) {
            return new WebPageBinding2(root, panel, icon, root, title, webView);
          }
        }
      }
    }
    // This line is reached only when one of the four findViewById calls returned null.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
