// Stand-in for ByteDance AppLog's engine (not served by any registry here): it holds logged events
// until a flush sends them; APIs can be blocked by name.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LogEngine {
    /** The engine's instance state: its settings. */
    public static class Instance {
        public LogConfig config;
    }

    public final Instance instance = new Instance();
    public final Set<String> blockedApis = new HashSet<>();
    public final List<String> pending = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();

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
}
