package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

/** Hands download snapshots to their receiver (FileDownloader's MessageSnapshotThreadPool; its fields are private there). */
public class SnapshotDispatcher {
    public final MessageSnapshotFlow.MessageReceiver receiver;

    public SnapshotDispatcher(MessageSnapshotFlow.MessageReceiver receiver) {
        this.receiver = receiver;
    }

    /** One delivery queue (FileDownloader's FlowSingleExecutor): the ids of the snapshots waiting in it. */
    public static class Worker {
        public final SnapshotDispatcher dispatcher;
        public final java.util.List<Integer> pendingIds = new java.util.ArrayList<>();

        public Worker(SnapshotDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
