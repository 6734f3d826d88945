// Stand-in for ByteDance AppLog's engine (not served by any registry here): it holds logged events
// until a flush sends them; APIs can be blocked by name. Started, it makes this device's id locally
// (kept in its preferences: there is no registration server here), then tells its event listeners
// that its configuration changed; it answers the configuration's ids (AppConfig).
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogEngine implements AppConfig {
    /** The engine's instance state: its settings. */
    public static class Instance {
        public LogConfig config;
    }

    public final Instance instance = new Instance();
    public final Set<String> blockedApis = new HashSet<>();
    public final List<String> pending = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public LogEngine(LogConfig config) {
        instance.config = config;
    }

    public boolean isBlocked(String api) {
        return blockedApis.contains(api);
    }

    /** Sends the events held so far. */
    public synchronized void flush() {
        sent.addAll(pending);
        pending.clear();
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    /** On the worker: the device id (made once), then the listeners are told. */
    public void start() {
        WorkerPool.executor.execute(() -> {
            if (getDid() == null) {
                instance.config.preferences.edit().putString("device_id", UUID.randomUUID().toString()).commit();
            }
            for (EventListener listener : listeners) {
                listener.onConfigUpdated(new EventListener.Config());
            }
        });
    }

    @Override
    public String getDid() {
        return instance.config.preferences.getString("device_id", null);
    }

    /** no user is signed in */
    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public String getSsid() {
        return null;
    }
}
