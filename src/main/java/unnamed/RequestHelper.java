package unnamed;

/** The requester a ResponseListener answers for. */
public interface RequestHelper {
}
