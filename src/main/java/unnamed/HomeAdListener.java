package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.tool.shortcut.HomeShortcutViewModel;

/**
 * The top ad slot of the home-shortcut page: a loaded ad is shown into the slot; a closed, failed
 * or unshown ad closes the slot (once).
 */
public class HomeAdListener extends SimpleAdListener {
    public final ViewGroup slot;
    public final HomeShortcutViewModel model;
    public final Activity activity;
    private boolean closed;

    public HomeAdListener(ViewGroup slot, HomeShortcutViewModel model, Activity activity) {
        this.slot = slot;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        if (adHandler == null || AppHelper.isActivityDestroyed(activity)) {
            close();
            return;
        }
        adHandler.show(activity);
    }

    @Override
    public void onAdClosed() {
        close();
    }

    @Override
    public void onAdFailed(String msg) {
        close();
    }

    @Override
    public void onAdShowFailed() {
        close();
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        HomeShortcutViewModel.onAdClosed(model, slot);
    }
}
