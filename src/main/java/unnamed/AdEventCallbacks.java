/*
 * Combines CallbackContract and EventContract into one interface, adding no members.
 */
package unnamed;

public interface AdEventCallbacks extends CallbackContract, EventContract {
}
