package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public interface TypeProjection extends TypeArgumentElement {
    @NotNull
    Item getType();

    boolean isStarProjection();
    
    @NotNull
    Variance getProjectionKind();

    @NotNull
    TypeProjection substitute(@NotNull ParamSet typeSubstitution);
}
