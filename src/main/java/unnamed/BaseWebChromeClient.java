package unnamed;

import android.webkit.WebChromeClient;

/** WebChromeClient of the ad-core web pages, holding the page's listener. */
public class BaseWebChromeClient extends WebChromeClient {
    /** The page that the chrome client serves. */
    public interface Listener {
    }

    public final Listener listener;

    public BaseWebChromeClient(Listener listener) {
        this.listener = listener;
    }
}
