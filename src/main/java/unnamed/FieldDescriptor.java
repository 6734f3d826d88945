package unnamed;

/** A property's backing or delegate field (kotlin-reflect's FieldDescriptor). */
public interface FieldDescriptor {
}
