package unnamed;

/** A type given by a lower and an upper bound (kotlin-reflect's FlexibleType base). */
public abstract class FlexibleTypeBase extends KotlinType {
    public final BuiltInStringType lowerBound;
    public final BuiltInStringType upperBound;

    public FlexibleTypeBase(BuiltInStringType lowerBound, BuiltInStringType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public abstract FlexibleTypeBase refine(ParamSet kotlinTypeRefiner);

    public abstract BuiltInStringType getLowerBound();

    public abstract String renderAsString(DescriptorRenderer renderer, RenderOptions options);

    @Override
    public TypeConstructor getHolder() {
        return lowerBound.getHolder();
    }

    @Override
    public KotlinType getType() {
        return this;
    }
}
