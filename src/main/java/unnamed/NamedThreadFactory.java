/*
 * Names each new thread cleaner-pool-1, cleaner-pool-2 and so on. The atomic counter keeps the
 * numbers unique when threads are created concurrently.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Numbered threads of the app's pool. */
public class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "cleaner-pool-" + count.incrementAndGet());
    }
}
