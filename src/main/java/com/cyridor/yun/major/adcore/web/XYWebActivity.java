/*
 * Loads the Intent's data URL in a DWebView and lets WebPageChromeClient drive the page state
 * through the public flags, the show and hide methods and the static helpers. onCreate binds the
 * views, applies the optional title, sets up the WebView and its clients, then starts the load.
 * onDestroy drops pending handler work before destroying the WebView. Flags such as loading,
 * pageLoaded, errorShown and needsReload are plain fields that only record state here.
 */
package com.cyridor.yun.major.adcore.web;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyridor.yun.R;

import unnamed.BaseWebChromeClient;
import unnamed.DeviceInfoUtil;
import unnamed.WebPageChromeClient;
import unnamed.WebViewHelper;
import wendu.dsbridge.DWebView;

/**
 * The ad-core web page (opened by AdSourceSettings.openPage): loads the Intent's URL in a WebView set up by
 * WebViewHelper; its WebPageChromeClient drives the progress bar, the page / blank / error views and the title.
 */
public class XYWebActivity extends AppCompatActivity implements BaseWebChromeClient.Listener {
    public boolean needsReload;
    public boolean isBackPressed;
    public boolean isRootPage;
    public boolean isSplash;
    public boolean isFromHome;
    public boolean errorShown;
    public boolean loading;
    public boolean pageLoaded;
    public ProgressBar progressBar;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingTask;
    /**
     * Hides the progress bar when run. If posted on handler, onDestroy drops it before it can
     * touch the view.
     */
    public Runnable hideTask = () -> setProgressVisible(this, false);
    /** The frame holding the page, which WebPageChromeClient shows after a good load. */
    public View errorView;
    /**
     * The view shown in place of the page on errors; showErrorView makes it visible.
     */
    public View networkErrorView;
    public String pageTitle;
    public TextView titleView;
    public Toolbar toolbar;
    public DWebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xy_web);
        progressBar = findViewById(R.id.progressBar);
        // errorView holds R.id.webContent and networkErrorView holds R.id.errorView. The show
        // methods change only networkErrorView and webView.
        errorView = findViewById(R.id.webContent);
        networkErrorView = findViewById(R.id.errorView);
        titleView = findViewById(R.id.titleView);
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.webView);
        pageTitle = getIntent().getStringExtra("title");
        // The layout's own title is kept when the extra is missing or empty.
        if (!TextUtils.isEmpty(pageTitle)) {
            titleView.setText(pageTitle);
        }
        // The helper setup runs before these clients are set, so the two set here replace any
        // clients of the same kind it installed.
        WebViewHelper.setupWebView(this, webView, false);
        webView.setWebChromeClient(new WebPageChromeClient(this, this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself.
                return WebViewHelper.handleScheme(view.getContext(), url);
            }
        });
        // Without Intent data nothing is loaded and loading stays false.
        if (getIntent().getData() != null) {
            loading = true;
            webView.loadUrl(getIntent().getData().toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Records the back press before the default handling finishes the activity.
        isBackPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so tasks such as hideTask
        // cannot reach the views after destruction.
        handler.removeCallbacksAndMessages(null);
        WebViewHelper.destroyWebView(webView);
        super.onDestroy();
    }

    /** The page is (re)loaded: no reload is pending any more. */
    public void reloadWebView() {
        // Only clears the flag. reloadPage is what actually reloads.
        needsReload = false;
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void showWebPage() {
        webView.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
    }

    public void showBlankPage() {
        // INVISIBLE hides the WebView but keeps its layout space, unlike GONE.
        webView.setVisibility(View.INVISIBLE);
        networkErrorView.setVisibility(View.GONE);
    }

    public void showErrorView() {
        errorShown = true;
        webView.setVisibility(View.INVISIBLE);
        networkErrorView.setVisibility(View.VISIBLE);
        // Also hides the fade status view, which no method here shows again.
        findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
    }

    public void showTitleBar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void hideTitleBar() {
        toolbar.setVisibility(View.GONE);
    }

    public void finishLoad() {
        loading = false;
    }

    public static void reloadPage(XYWebActivity a) {
        a.needsReload = false;
        a.errorShown = false;
        // Both flags are cleared before reloading, so an error from the new load can set
        // errorShown again.
        a.webView.reload();
    }

    public static boolean isErrorShown(XYWebActivity a) {
        return a.errorShown;
    }

    public static void setLoading(XYWebActivity a, boolean loading) {
        a.loading = loading;
    }

    public static void setPageLoaded(XYWebActivity a, boolean loaded) {
        a.pageLoaded = loaded;
    }

    public static boolean isOffline(XYWebActivity a) {
        // Offline means DeviceInfoUtil reports no network.
        return !DeviceInfoUtil.isNetworkAvailable(a);
    }

    public static void setRootPage(XYWebActivity a, boolean rootPage) {
        a.isRootPage = rootPage;
    }

    public static void resetState(XYWebActivity a) {
        // Clears loading and pageLoaded together and leaves errorShown and needsReload as they
        // are.
        a.loading = false;
        a.pageLoaded = false;
    }

    public static void clearCache(XYWebActivity a) {
        // true also removes the cache's disk files, not only the in-memory entries.
        a.webView.clearCache(true);
    }

    public static void setProgressVisible(XYWebActivity a, boolean visible) {
        a.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static Handler getHandler(XYWebActivity a) {
        return a.handler;
    }
}
