package unnamed;

import java.util.UUID;

/**
 * 加载器的唯一 id
 */
public class EventTracker2 {
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
