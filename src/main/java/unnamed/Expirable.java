/*
 * An Element that reports through isExpired whether it has expired.
 */
package unnamed;

public interface Expirable extends Element {
    boolean isExpired();
}
