/*
 * Static helpers for WebView pages. setupWebView applies a fixed set of settings and records each
 * configured view in a shared list of weak references, pruning collected entries; destroyWebView
 * detaches and destroys a view. handleScheme and isExternalScheme decide whether a navigation is
 * intercepted, and other URLs are passed to startActivity in an Intent. postJson, format and
 * evaluateJs build and send data to page content, while postEvent forwards an analytics event to
 * the event dispatcher.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Created lazily by the first setupWebView call and null before it; it is read and changed
     * only under the WebViewHelper class lock, and the weak references let configured views be
     * collected.
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 是否需要处理该url的跳转行为
     *
     * @param url     若返回true, 拦截scheme跳转行为
     */
    public static boolean handleScheme(Context context, String url) {
        // The order matters: the two prefixes tested first are never intercepted, even when
        // isExternalScheme would also match them. External-scheme URLs return true without
        // starting anything here. A null url throws.
        if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            return false;
        } else if (isExternalScheme(url)) {
            return true;
        }
        try {
            Intent intent = new Intent(StringDecoder.decode("")).setData(Uri.parse(url));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    public static void destroyWebView(WebView webView) {
        if (null != webView) {
            ViewParent parent = webView.getParent();
            if (null != parent) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * @param isDebug 是否调试模式，若为true，允许WebView的调试功能
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean isDebug) {
        // A null argument makes the method return before any setting or registration.
        if (null == webView || null == context) {
            return;
        }
        context = context.getApplicationContext();

        // This static switch applies to every WebView in the process, not only to this one.
        WebView.setWebContentsDebuggingEnabled(isDebug);

        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        // Returning here also skips registration in webViews and the mixed-content setting below.
        if (null == webSettings) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setAllowFileAccess(true);   // 设置可以访问文件
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false); // 不支持多窗口
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(
                context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100); // 重置文字大小为100%
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 记录已配置的WebView，同时清理已被回收的引用
        synchronized (WebViewHelper.class) {
            if (null == webViews) {
                webViews = new ArrayList<>();
            }
            // Stale entries are collected first and removed only when a new view is added. For
            // example, with [A, collected, B], setting up C leaves [A, B, C], while setting up B
            // again stops the loop at B and keeps the collected entry.
            List<WeakReference> removeList = new ArrayList<>();
            boolean needToAdd = true; //判断是否需要重新添加
            for (int i = 0, l = webViews.size(); i < l; i++) {
                WeakReference reference = webViews.get(i);
                if (null == reference) {
                    removeList.add(reference);
                    continue;
                }
                if (null == reference.get()) {
                    removeList.add(reference);
                    continue;
                }
                if (reference.get() == webView) {
                    needToAdd = false;
                    break;
                }
            }
            if (needToAdd) {
                webViews.removeAll(removeList);
                webViews.add(new WeakReference<>(webView));
            }
        }

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        warmUp(webView);
    }

    public static void postJson(WebView webView, String host, JSONObject bodyContent) {
        // json to byte array
        JSONObject jsonContent = new JSONObject();
        try {
            // Wraps bodyContent in an envelope with two numeric fields set to 0; a failed put is
            // only printed, so a partial envelope may still be posted.
            jsonContent.put(StringDecoder.decode(""), 0);
            jsonContent.put(StringDecoder.decode(""), 0);
            jsonContent.put(StringDecoder.decode(""), bodyContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // String.getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] content = jsonContent.toString().getBytes();
        // The Sensors Data hook sees the same URL and bytes before the real POST is issued.
        JSHookAop.postUrl(webView, host, content);
        webView.postUrl(host, content);
    }

    public static String format(String string, Object... args) {
        // Null, empty or blank templates are returned unchanged, as are templates without the
        // marker.
        if (null == string || TextUtils.isEmpty(string.trim())) {
            return string;
        }

        int first = string.indexOf(StringDecoder.decode(""));
        if (first != -1) {
            int position = 0;
            StringBuffer sb = new StringBuffer();
            // The arguments are inserted one character past the marker's start. Each non-null
            // String is wrapped in a decoded prefix and suffix, and null arguments are skipped
            // without a separator. For args ("a", null, 3), the output gets the wrapped "a", one
            // separator, then 3.
            sb.append(string.substring(0, first + 1));
            for (Object o : args) {
                if (null != o) {
                    if (o instanceof String) {
                        o = StringDecoder.decode("") + o + StringDecoder.decode("");
                    }

                    if (0 == position) {
                        sb.append(o);
                    } else {
                        sb.append(StringDecoder.decode("")).append(o);
                    }
                    position++;
                }
            }

            sb.append(string.substring(first + 1, string.length()));
            string = sb.toString();

        }
        return string;
    }

    public static void evaluateJs(DWebView webView, String script) {
        try {
            // Null or blank scripts are ignored, and exceptions are printed rather than thrown.
            if (null != webView && null != script && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void warmUp(WebView webView) {
        // 目前不做任何处理
    }

    /**
     * 是否外部链接
     */
    public static boolean isExternalScheme(String url) {
        // The four prefixes are tested in order and any match returns true; a null url throws.
        if (url.startsWith(StringDecoder.decode(""))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(""))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(""))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    public static void postEvent(int event, String url) {
        // A null URL drops the event; otherwise the id and URL go into an AnalyticsEvent posted to
        // the singleton dispatcher.
        if (null == url) {
            return;
        }
        AnalyticsEvent e = new AnalyticsEvent(event, url);
        EventDispatcher.getInstance().post(e);
    }

}
