/*
 * Hands each dispatched LogEngine to the shared WorkerPool executor as a SendEventTask, so the
 * flush runs off the dispatching thread.
 */
package unnamed;

public final class EventDispatchCallback implements EventDispatcher.Callback {
    @Override
    public void onDispatch(LogEngine engine) {
        WorkerPool.executor.execute(new SendEventTask(engine));
    }
}
