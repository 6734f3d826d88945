/*
 * Describes a type-argument projection: its type, whether it is a star projection, its variance
 * kind, and a refine step returning another projection.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public interface TypeProjection extends TypeArgumentElement {
    @NotNull
    KotlinTypeMarker getType();

    boolean isStarProjection();
    
    @NotNull
    Variance getProjectionKind();

    @NotNull
    TypeProjection refine(@NotNull KotlinTypeRefiner kotlinTypeRefiner);
}
