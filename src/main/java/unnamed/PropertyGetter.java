package unnamed;

/** A property's getter (kotlin-reflect's PropertyGetterDescriptor). */
public interface PropertyGetter {
}
