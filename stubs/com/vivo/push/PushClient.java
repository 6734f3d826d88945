// Stand-in for the vivo push SDK's client: there is no push service on the host, so turning push on
// makes this device's registration id locally (kept in the app's preferences) and answers done (0).
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    /** 0 when push is on, 1 when the client was not initialised */
    public void turnOnPush(IPushActionListener listener) {
        if (initialized && getRegId() == null) {
            prefs().edit().putString("reg_id", UUID.randomUUID().toString()).commit();
        }
        if (listener != null) {
            listener.onStateChanged(initialized ? 0 : 1);
        }
    }

    /** the registration id, null before push was turned on */
    public String getRegId() {
        return prefs().getString("reg_id", null);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }
}
