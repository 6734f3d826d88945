/*
 * Returns a random UUID as 32 hex characters with the dashes removed.
 */
package unnamed;

import java.util.UUID;

/**
 * 加载器的唯一 id
 */
public class IdGenerator {
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
