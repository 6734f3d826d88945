package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;

import com.lorvaria.cleaner.R;

/**
 * The privacy path of the start: tells the config's privacy callback whether the user has accepted, and asks
 * the user on the first screen (again on the next one if that screen closes unanswered). Agree stores the
 * consent, tells the callback and posts 1 on the bus, so that ReadyObserver runs the start's accepted steps;
 * refuse keeps the privacy path.
 */
public class PrivacyHelper implements Application.ActivityLifecycleCallbacks {
    /** the screen the question is on */
    public Activity screen;

    public static void init(Application application) {
        PrivacyCallback callback = AdSourceSettings.getConfig().privacyCallback;
        if (callback != null) {
            callback.onPrivacyChanged(AccountStore.hasAccepted());
        }
        application.registerActivityLifecycleCallbacks(new PrivacyHelper());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity.isFinishing() || (screen != null && !screen.isFinishing())) {
            return;
        }
        screen = activity;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(R.string.privacy_dialog_text)
                .setPositiveButton(R.string.privacy_agree, (d, which) -> answered(activity, true))
                .setNegativeButton(R.string.privacy_refuse, (d, which) -> answered(activity, false))
                .setCancelable(false)
                .show();
    }

    private void answered(Activity activity, boolean agreed) {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        if (agreed) {
            PreferenceStore.store.encode(AccountStore.KEY_PRIVACY_ACCEPTED, true);
            PrivacyCallback callback = AdSourceSettings.getConfig().privacyCallback;
            if (callback != null) {
                callback.onPrivacyChanged(true);
            }
            LiveDataBus.postInt(LiveDataBus.KEY_READY, 1);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
