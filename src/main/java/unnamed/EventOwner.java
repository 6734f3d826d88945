package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Delivers events to callbacks later, on its handler's thread (through DispatchRunnable). */
public class EventOwner {
    /** The pair an event is delivered under. */
    public static final class Holder {
        public final Object first;
        public final Object second;

        public Holder(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }

    public final Handler handler;

    public EventOwner(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void dispatch(Holder holder, EventData data, EventCallback callback) {
        handler.post(new DispatchRunnable(holder, this, data, callback));
    }

    public void deliver(Object first, Object second, EventData data, EventCallback callback) {
        callback.onEvent(first, second, data);
    }
}
