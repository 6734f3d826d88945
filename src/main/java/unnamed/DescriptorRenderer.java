package unnamed;

/** Renders the kotlin-reflect copies' types (kotlin-reflect's DescriptorRenderer, the two members FlexibleType calls). */
public abstract class DescriptorRenderer {
    public abstract String renderType(KotlinType type);

    public abstract String renderFlexibleType(String lowerRendered, String upperRendered, Object builtIns);
}
