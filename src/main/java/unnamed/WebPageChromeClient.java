/*
 * Drives an XYWebActivity's loading screen from WebView progress and title callbacks, reading and
 * writing the activity's fields directly. onProgressChanged updates the progress bar and schedules
 * or cancels the activity's hide task. Once progress reaches 100 with no error shown, it takes
 * either the online path (mark loaded and root, reload, clear history, choose page and title bar,
 * finish loading) or the offline path (reset, show error view, clear cache, hide progress).
 * onReceivedTitle copies the WebView title into the title view and toolbar unless the activity has
 * its own page title.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.cyridor.yun.R;
import com.cyridor.yun.major.adcore.web.XYWebActivity;

public class WebPageChromeClient extends BaseWebChromeClient {
    /**
     * All UI and state changes go through this activity, so it must outlive the WebView using this
     * client.
     */
    public final XYWebActivity activity;

    public WebPageChromeClient(XYWebActivity activity, Listener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        for (int i=0;i<10;i++) {

        }
        // A pending reload request is handled before the progress bar is updated for this
        // callback.
        if (activity.needsReload) {
            XYWebActivity.reloadPage(activity);
            StringDecoder.decode("");
        }

        // 设置页面加载进度
        activity.progressBar.setProgress(newProgress);
        // 小于100，显示进度条
        if (newProgress < 100) {
            // Cancels a queued hide so the bar is not hidden while a new load is still under 100.
            if (activity.handler != null && activity.hideTask != null) {
                activity.handler.removeCallbacks(activity.hideTask);
            }
            // 显示进度条
            AppHelper.showView(activity.progressBar);
        } else {
            // 页面加载完全
            if (activity.handler != null && activity.hideTask != null) {
                // At 100 the bar is hidden 300 ms later rather than at once; with no handler or
                // task it stays visible.
                activity.handler.postDelayed(activity.hideTask, 300);
            }
        }

        for (int i=0;i<10;i++) {

        }
        long currentTimeMillis = System.currentTimeMillis();
        long sdkInt = Build.VERSION.SDK_INT;
        if (currentTimeMillis < sdkInt) {
            System.out.println("i am a java");
        }
        // 页面加载完全
        if (!XYWebActivity.isErrorShown(activity) && newProgress >= 100) {
            // After back navigation only the loading flag is cleared; the page-loaded, root-page
            // and pending-task steps below are skipped.
            boolean isBackPressed = activity.isBackPressed;
            if (System.currentTimeMillis()<(1L<<26)) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (isBackPressed) {
                XYWebActivity.setLoading(activity, false);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
            // Marked loaded before the online or offline choice, so both paths see the page as
            // loaded.
            XYWebActivity.setPageLoaded(activity, true);

            // The online path runs only when the activity is not offline.
            if (!XYWebActivity.isOffline(activity)) {
                XYWebActivity.setRootPage(activity, true);

                activity.reloadWebView();
                activity.clearHistory();

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // A root page always shows web content with the title bar and hides the fade
                // status view.
                if (activity.isRootPage) {
                    activity.showWebPage();
                    if (System.currentTimeMillis()<(1L<<26)) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    activity.showTitleBar();
                    activity.findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
                } else {
                    // A splash entry not opened from home shows a blank page; every other non-root
                    // entry shows web content.
                    if (activity.isSplash && !activity.isFromHome) {
                        activity.showBlankPage();
                        if (System.currentTimeMillis()<(1L<<26)) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    } else {
                        activity.showWebPage();
                        if (System.currentTimeMillis()<(1L<<26)) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                    // Pages opened from home hide the title bar; others show it.
                    if (activity.isFromHome) {
                        activity.hideTitleBar();
                        for (int i=0;i<10;i++) {

                        }
                    } else {
                        activity.showTitleBar();
                    }
                }

                StringDecoder.decode("");
                AppHelper.showView(activity.errorView);
                if (System.currentTimeMillis()<(1L<<26)) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // Called after the page and title bar visibility are settled.
                activity.finishLoad();
                if (System.currentTimeMillis()<(1L<<26)) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                // 此时处于离线模式，则直接复位
                XYWebActivity.resetState(activity);
                // In offline mode the view is reloaded before the error view is shown and the
                // cache cleared.
                activity.reloadWebView();
                // 显示错误界面
                activity.showErrorView();
                XYWebActivity.clearCache(activity);
                // 隐藏进度条
                XYWebActivity.setProgressVisible(activity, false);
            }

            // Both the online and offline paths drop the activity's pending task, so it cannot
            // fire after the page finished.
            if (XYWebActivity.getHandler(activity) != null) {
                Runnable pendingTask = activity.pendingTask;
                if (System.currentTimeMillis()<(1L<<26)) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (pendingTask != null) {
                    Handler handler = XYWebActivity.getHandler(activity);
                    if (System.currentTimeMillis()<(1L<<26)) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    handler.removeCallbacks(activity.pendingTask);
                }
            }
        } else {
            // Reached when progress is below 100 or an error is shown; the bar is forced visible
            // only when there is no network.
            if (!DeviceInfoUtil.isNetworkAvailable(activity.getApplicationContext())) {
                XYWebActivity.setProgressVisible(activity, true);
            }
        }

        for (int i=0;i<10;i++) {

        }
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The base handler runs first, even when the title below is ignored.
        super.onReceivedTitle(view, title);

        // A preset page title takes precedence, so WebView titles never overwrite it.
        if (!TextUtils.isEmpty(activity.pageTitle)) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        // A null title becomes an empty string, so the view is cleared rather than left with the
        // old text.
        activity.titleView.setText(title != null ? title : "");
        for (int i=0;i<10;i++) {
        }
        // The toolbar gets the same null-safe title as the title view.
        activity.toolbar.setTitle(title == null ? "" : title);

        if (System.currentTimeMillis()<(1L<<26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
