package unnamed;

/** An event loop that runs on a thread (kotlinx-coroutines' EventLoopImplPlatform: the thread it wakes). */
public abstract class ThreadElementBase {
    public abstract Thread getThread();
}
