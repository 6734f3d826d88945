package unnamed;

/** A compile-time constant and its type (kotlin-reflect's resolve.constants.ConstantValue). */
public abstract class ConstantValue<T> {
    public final T value;

    public ConstantValue(T value) {
        this.value = value;
    }

    public abstract KotlinTypeMarker getType(ModuleDescriptor module);
}
