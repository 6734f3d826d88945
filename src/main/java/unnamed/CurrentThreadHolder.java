/*
 * Holds one Thread, fixed at construction, and hands it back through ThreadElementBase's
 * getThread().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CurrentThreadHolder extends ThreadElementBase {

   @NotNull
   public final Thread thread;

   @Override
   @NotNull
   public Thread getThread() {
      return this.thread;
   }

   public CurrentThreadHolder(@NotNull Thread thread) {
      this.thread = thread;
   }
}
