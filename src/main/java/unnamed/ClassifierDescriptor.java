package unnamed;

/** The declaration a type constructor stands for (kotlin-reflect's ClassifierDescriptor). */
public interface ClassifierDescriptor {
}
