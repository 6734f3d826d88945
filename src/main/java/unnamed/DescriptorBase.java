package unnamed;

/** Marker of declarations with a name (kotlin-reflect's DeclarationDescriptor role). */
public interface DescriptorBase {
}
