/*
 * Flushes a LogEngine's pending events on a worker thread when sending is allowed.
 */
package unnamed;

public class SendEventTask implements Runnable {
    public final LogEngine engine;

    public SendEventTask(LogEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        // If getConfig is blocked, or the config is null, there is no config and nothing is
        // flushed.
        LogConfig config = engine.isBlocked("getConfig") ? null : engine.instance.config;
        // The flush is also skipped when sending is disabled or the enter_background_not_send
        // preference is true; that preference defaults to false.
        if (config != null && !(config.sendDisabled || config.preferences.getBoolean("enter_background_not_send", false))) {
            engine.flush();
        }
    }
}
