/*
 * A predicate that decides whether one item of type T matches.
 */
package unnamed;

public interface ItemMatcher<T> {
    boolean matches(T item);
}
