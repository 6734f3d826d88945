package unnamed;

import android.app.Application;

/** The privacy path of the start: tells the config's privacy callback whether the user has accepted. */
public class PrivacyHelper {
    public static void init(Application application) {
        PrivacyCallback callback = AdSourceSettings.getConfig().privacyCallback;
        if (callback != null) {
            callback.onPrivacyChanged(AccountStore.hasAccepted());
        }
    }
}
