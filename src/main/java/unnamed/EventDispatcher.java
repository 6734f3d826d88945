package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Two uses of one name: the event-log flush hook of the analytics engine ({@link Callback}), and a small
 * in-app event bus ({@link #getInstance()}, {@link #post(Object)}) that hands each posted event to its subscribers.
 */
public final class EventDispatcher {
    /** Told when the engine's events are to be sent. */
    public interface Callback {
        void onDispatch(LogEngine engine);
    }

    /** Receives the events posted on the bus. */
    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public final CopyOnWriteArrayList<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(Subscriber subscriber) {
        subscribers.addIfAbsent(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    /** Hands the event to each subscriber, on the calling thread. */
    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
