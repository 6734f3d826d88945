package unnamed;

/** A declaration's visibility (kotlin-reflect's Visibility). */
public abstract class DeclarationVisibility {
    public final String name;
    public final boolean isPublicAPI;

    protected DeclarationVisibility(String name, boolean isPublicAPI) {
        this.name = name;
        this.isPublicAPI = isPublicAPI;
    }

    /** Positive when this is more visible than the other, negative when less, null when they don't compare. */
    public abstract Integer compareVisibility(DeclarationVisibility visibility);

    public abstract DeclarationVisibility getNormalized();

    public abstract String getDisplayName();

    @Override
    public String toString() {
        return getDisplayName();
    }
}
