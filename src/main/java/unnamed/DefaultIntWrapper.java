/*
 * Wraps an int default value by passing it to ValueWrapper's constructor.
 */
package unnamed;

public class DefaultIntWrapper extends ValueWrapper {

    public DefaultIntWrapper(int defaultValue) {
        super(defaultValue);
    }
}
