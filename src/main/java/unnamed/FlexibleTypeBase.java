/*
 * Holds a flexible type as a pair of simple-type bounds. Its constructor comes from the lower
 * bound, and the type stands for itself. Subclasses supply refinement, rendering and the
 * lower-bound getter.
 */
package unnamed;

/** A type given by a lower and an upper bound (kotlin-reflect's FlexibleType base). */
public abstract class FlexibleTypeBase extends KotlinType {
    public final SimpleType lowerBound;
    public final SimpleType upperBound;

    public FlexibleTypeBase(SimpleType lowerBound, SimpleType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public abstract FlexibleTypeBase refine(KotlinTypeRefiner kotlinTypeRefiner);

    public abstract SimpleType getLowerBound();

    public abstract String renderAsString(DescriptorRenderer renderer, RenderOptions options);

    @Override
    public TypeConstructor getConstructor() {
        return lowerBound.getConstructor();
    }

    @Override
    public KotlinType getType() {
        return this;
    }
}
