/*
 * An empty marker interface whose shared EMPTY constant is an anonymous instance with no behavior.
 */
package unnamed;

public interface NoOpSentinel {

    NoOpSentinel EMPTY = new NoOpSentinel() {
    };

}
