package unnamed;

/** The data of an event an EventOwner delivers. */
public class EventData {
}
