package unnamed;

public class SendEventTask implements Runnable {
    public final LogEngine event;

    public SendEventTask(LogEngine event) {
        this.event = event;
    }

    @Override
    public void run() {
        LogConfig config = event.isBlocked("getConfig") ? null : event.instance.config;
        if (config != null && !(config.sendDisabled || config.preferences.getBoolean("enter_background_not_send", false))) {
            event.flush();
        }
    }
}
