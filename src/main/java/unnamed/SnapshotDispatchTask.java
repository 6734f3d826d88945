package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class SnapshotDispatchTask implements Runnable {
    public final SnapshotDispatcher.Worker taskHolder;
    public final MessageSnapshot snapshot;

    public SnapshotDispatchTask(SnapshotDispatcher.Worker taskHolder, MessageSnapshot snapshot) {
        this.taskHolder = taskHolder;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        this.taskHolder.this$0.receiver.receive(this.snapshot);
        // remove after callback.
        taskHolder.pendingIds.remove(Integer.valueOf(snapshot.getId()));
    }
}
