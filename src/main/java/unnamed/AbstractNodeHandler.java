/*
 * NodeHandler base whose afterChildren does nothing, leaving subclasses the remaining methods.
 */
package unnamed;

public abstract class AbstractNodeHandler<N, R> implements NodeHandler<N, R> {
   @Override
   public void afterChildren(N data) {
   }
}
