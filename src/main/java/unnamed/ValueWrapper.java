package unnamed;

/** Holds one int value. */
public class ValueWrapper {
    public int value;

    public ValueWrapper(int value) {
        this.value = value;
    }
}
