package unnamed;

/** A type parameter's declaration (kotlin-reflect's TypeParameterDescriptor). */
public interface Parameter extends ClassifierDescriptor {
}
