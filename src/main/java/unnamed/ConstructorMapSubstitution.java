/*
 * Substitutes type projections by looking up type constructors in a map. An empty map makes the
 * substitution empty, and a constructor that is not in the map gets null.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConstructorMapSubstitution extends TypeConstructorSubstitution {

    public final Map<TypeConstructor, TypeProjection> entries;
    public final boolean approximateCapturedTypes;

    public ConstructorMapSubstitution(Map<TypeConstructor, ? extends TypeProjection> entries, boolean approximateCapturedTypes) {
        // The map is kept as given rather than copied, so later changes to it show through; the
        // cast only changes the declared value type.
        this.entries = (Map<TypeConstructor, TypeProjection>) entries;
        this.approximateCapturedTypes = approximateCapturedTypes;
    }

    @Override
    public boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public boolean approximateCapturedTypes() {
        return approximateCapturedTypes;
    }

    @Nullable
    @Override
    public TypeProjection getValue(@NotNull TypeConstructor key) {
        // A null key throws before the lookup.
        Intrinsics.checkNotNullParameter(key, "key");

        return entries.get(key);
    }
}
