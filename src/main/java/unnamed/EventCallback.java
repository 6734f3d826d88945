package unnamed;

/** Receives the events an EventOwner delivers. */
public interface EventCallback {
    void onEvent(Object first, Object second, EventData data);
}
