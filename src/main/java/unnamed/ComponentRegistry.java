/*
 * Keeps a list of components without duplicates, using equals for the check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The registered components, each once. */
public class ComponentRegistry {
    public final List<Object> entries = new ArrayList<>();

    /**
     * Synchronized so that the contains-then-add check cannot interleave between threads.
     */
    public synchronized void register(Object entry) {
        if (!entries.contains(entry)) {
            entries.add(entry);
        }
    }
}
