/*
 * Tests the ad web page and WebViewHelper. openPage starts from a plain activity and lets
 * AppHelper.openWebPage build the Intent, then builds XYWebActivity from it, so the page sees the
 * same extras its real caller produces. The page tests feed progress and title events straight
 * into the WebChromeClient on its DWebView and check the page's fields and views. The helper tests
 * call WebViewHelper's static methods on plain WebViews and read back the shadows' records of
 * loads, scripts, posts and destroys. WebViewHelper.webViews is a static list of weak references
 * shared by all tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.cyridor.yun.R;
import com.cyridor.yun.major.adcore.web.XYWebActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.DWebView;

/** WebViewHelper, and the ad web page with its WebPageChromeClient. */
@RunWith(RobolectricTestRunner.class)
public class UiWebPageTest {

    /**
     * The three booleans go to openWebPage unchanged; only the title differs between tests.
     */
    private ActivityController<XYWebActivity> openPage(String title) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper.openWebPage(from, "http://localhost/page", false, true, title, false);
        // Robolectric does not start activities, so the Intent is taken from the shadow and used
        // to build the page.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(XYWebActivity.class, intent).setup();
    }

    @Test
    public void adWebPageOpensLoadsAndShowsTheLoadedPage() {
        ActivityController<XYWebActivity> controller = openPage("");
        XYWebActivity page = controller.get();
        DWebView webView = page.webView;
        assertEquals("http://localhost/page", shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertEquals(100, settings.getTextZoom());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
        // Opening the page adds its WebView as the latest entry in WebViewHelper's weak list.
        assertSame(webView, WebViewHelper.webViews.get(WebViewHelper.webViews.size() - 1).get());

        WebChromeClient client = shadowOf(webView).getWebChromeClient();
        assertTrue(client instanceof WebPageChromeClient);
        // Below 100 the bar shows the raw progress.
        client.onProgressChanged(webView, 40);
        assertEquals(40, page.progressBar.getProgress());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        // With the empty title passed by openPage, the title the page receives goes to both the
        // title view and the toolbar.
        client.onReceivedTitle(webView, "Loaded title");
        assertEquals("Loaded title", page.titleView.getText().toString());
        assertEquals("Loaded title", page.toolbar.getTitle().toString());

        // At 100 with a network the page counts as loaded. History is cleared, the web view and
        // toolbar show, and the error and fade views hide, while the bar waits for a delayed hide.
        client.onProgressChanged(webView, 100);
        assertTrue(page.isRootPage);
        assertTrue(page.pageLoaded);
        assertFalse(page.loading);
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, page.networkErrorView.getVisibility());
        assertEquals(View.VISIBLE, page.toolbar.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.common_webview_fade_status).getVisibility());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        // The bar hides after a delay of at most 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, page.progressBar.getVisibility());

        // Destroying the activity destroys the WebView and detaches it from its parent.
        controller.destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertNull(webView.getParent());
    }

    @Test
    public void adWebPageBranches() {
        // a fixed title stays
        XYWebActivity titled = openPage("Fixed").get();
        // A non-empty title given to openWebPage wins over the title the page receives.
        shadowOf(titled.webView).getWebChromeClient().onReceivedTitle(titled.webView, "Other");
        assertEquals("Fixed", titled.titleView.getText().toString());

        // back pressed: loading stops, the page views are left as they are
        XYWebActivity back = openPage("").get();
        // After back is pressed, progress 100 turns loading off but neither marks the page loaded
        // nor hides the fade view.
        back.onBackPressed();
        shadowOf(back.webView).getWebChromeClient().onProgressChanged(back.webView, 100);
        assertFalse(back.loading);
        assertFalse(back.pageLoaded);
        assertEquals(View.VISIBLE, back.findViewById(R.id.common_webview_fade_status).getVisibility());

        // offline: error view, cache cleared, progress hidden; further progress shows the bar again
        XYWebActivity page = openPage("").get();
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, progress 100 takes the error path.
        shadowOf(cm).setActiveNetworkInfo(null);
        WebChromeClient client = shadowOf(page.webView).getWebChromeClient();
        client.onProgressChanged(page.webView, 100);
        assertTrue(XYWebActivity.isErrorShown(page));
        assertEquals(View.VISIBLE, page.networkErrorView.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.common_webview_fade_status).getVisibility());
        assertEquals(View.INVISIBLE, page.webView.getVisibility());
        assertTrue(shadowOf(page.webView).wasClearCacheCalled());
        assertFalse(page.pageLoaded);
        assertEquals(View.GONE, page.progressBar.getVisibility());
        // The history is kept on the error path.
        assertFalse(shadowOf(page.webView).wasClearHistoryCalled());
        // A further progress event shows the bar again while the network is still off.
        client.onProgressChanged(page.webView, 100);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
    }

    @Test
    public void webViewHelperSchemesFormatPostAndDestroy() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the scheme names are hidden (""): every URL starts with them, so nothing is intercepted
        assertFalse(WebViewHelper.handleScheme(activity, "weixin://pay"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(WebViewHelper.isExternalScheme("http://localhost/"));
        // the placeholder is hidden too: the arguments go in after the first character
        assertEquals("ax2bc", WebViewHelper.format("abc", "x", null, 2));
        // A one-space template comes back unchanged.
        assertEquals(" ", WebViewHelper.format(" ", "x"));

        final List<String> posted = new ArrayList<>();
        // This subclass records postUrl calls instead of loading, so the posted body can be read
        // back.
        WebView webView = new WebView(activity) {
            @Override
            public void postUrl(String url, byte[] postData) {
                posted.add(url + " " + new String(postData));
            }
        };
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(webView);
        // The second call leaves the weak list holding this WebView only once.
        WebViewHelper.setupWebView(activity, webView, true);
        WebViewHelper.setupWebView(activity, webView, true);
        int count = 0;
        for (java.lang.ref.WeakReference<WebView> ref : WebViewHelper.webViews) {
            count += ref.get() == webView ? 1 : 0;
        }
        assertEquals(1, count);
        assertTrue(webView.getSettings().getAllowFileAccess());
        assertTrue(webView.getSettings().getBuiltInZoomControls());

        WebViewHelper.postJson(webView, "http://localhost/post", new JSONObject().put("k", "v"));
        // The given JSON is posted wrapped in one outer object.
        assertEquals("http://localhost/post {\"\":{\"k\":\"v\"}}", posted.get(0));

        // destroyWebView detaches the view from its parent and destroys it, and a null argument
        // does not throw.
        WebViewHelper.destroyWebView(webView);
        assertEquals(0, parent.getChildCount());
        assertTrue(shadowOf(webView).wasDestroyCalled());
        WebViewHelper.destroyWebView(null);
    }

    @Test
    public void webViewHelperRunsJavaScriptOnTheMainThreadAndPostsEvents() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final DWebView webView = new DWebView(activity);
        // A script that is only spaces is not run.
        WebViewHelper.evaluateJs(webView, "  ");
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        WebViewHelper.evaluateJs(webView, "first()");
        assertEquals("first()", shadowOf(webView).getLastEvaluatedJavascript());
        // Called from a worker thread, the script is posted to the main looper, so it runs only
        // after the idle below.
        Thread worker = new Thread(() -> WebViewHelper.evaluateJs(webView, "second()"));
        worker.start();
        worker.join();
        assertEquals("first()", shadowOf(webView).getLastEvaluatedJavascript());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("second()", shadowOf(webView).getLastEvaluatedJavascript());

        final List<AnalyticsEvent> events = new ArrayList<>();
        EventDispatcher.Subscriber subscriber = event -> events.add((AnalyticsEvent) event);
        EventDispatcher.getInstance().register(subscriber);
        try {
            // A null URL posts no event, so only the second call reaches the subscriber.
            WebViewHelper.postEvent(7, null);
            WebViewHelper.postEvent(7, "http://localhost/page");
        } finally {
            // Unregistering in finally keeps this test's subscriber out of the singleton
            // dispatcher even if a post throws.
            EventDispatcher.getInstance().unregister(subscriber);
        }
        assertEquals(1, events.size());
        assertEquals(7, events.get(0).event);
        assertEquals("http://localhost/page", events.get(0).url);
    }
}
