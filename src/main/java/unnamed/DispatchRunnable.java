package unnamed;

/**
 * Defers a delivery call until run. At that point owner.deliver receives the holder's first and
 * second values, the event data and the callback. The holder's values are read when run executes,
 * not when the runnable is built.
 */
public final class DispatchRunnable implements Runnable {
   public final EventOwner.Holder stateHolder;
   public final EventOwner owner;
   public final EventData sourceData;
   public final EventCallback callback;

   @Override
   public final void run() {
      EventOwner.Holder holder = this.stateHolder;
      EventOwner owner = this.owner;
      EventData data = this.sourceData;
      EventCallback callback = this.callback;
      owner.deliver(holder.first, holder.second, data, callback);
   }

   public DispatchRunnable(EventOwner.Holder stateHolder, EventOwner owner, EventData sourceData, EventCallback callback) {
      this.stateHolder = stateHolder;
      this.owner = owner;
      this.sourceData = sourceData;
      this.callback = callback;
   }
}
