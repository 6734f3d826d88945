package unnamed;

/** What FlexibleType hands to DescriptorRenderer.renderFlexibleType: the built-ins of its type constructor. */
public final class TypeRenderUtils {
    private TypeRenderUtils() {
    }

    public static Object getBuiltIns(FlexibleType type) {
        return type.getConstructor().getBuiltIns();
    }
}
