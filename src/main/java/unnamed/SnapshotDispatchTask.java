/*
 * Runnable that delivers one download message snapshot to the worker's dispatcher receiver, then
 * clears that snapshot's id from the worker's pending ids.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class SnapshotDispatchTask implements Runnable {
    public final SnapshotDispatcher.Worker worker;
    public final MessageSnapshot snapshot;

    public SnapshotDispatchTask(SnapshotDispatcher.Worker worker, MessageSnapshot snapshot) {
        this.worker = worker;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        // The receiver runs first; if it throws, the id is never removed from pendingIds.
        this.worker.dispatcher.receiver.receive(this.snapshot);
        // remove after callback.
        worker.pendingIds.remove(Integer.valueOf(snapshot.getId()));
    }
}
