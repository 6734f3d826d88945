package unnamed;

/** A constructor declaration (kotlin-reflect's ConstructorDescriptor). */
public interface ConstructorDescriptor {
}
