package unnamed;

/** Makes an object of type T from its parameters. */
public interface ObjectFactory<T> {
    Object create(Object[] params);
}
