/*
 * Records one step of expanding a type alias: the alias, its type arguments and the substitution
 * for its parameters, linked to the expansion it is nested in. containsDescriptor walks that
 * parent chain, which lets a caller see whether an alias already occurs in its own chain of
 * expansions.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeAliasExpansion {
    @Nullable
    public final TypeAliasExpansion parent;
    @NotNull
    public final List<TypeProjection> typeArguments;
    @NotNull
    public final Map<Parameter, TypeProjection> typeSubstitutions;
    @NotNull
    public final TypeAliasDescriptor descriptor;

    public TypeAliasExpansion(TypeAliasExpansion parent, TypeAliasDescriptor descriptor, List<TypeProjection> typeArguments, Map<Parameter, TypeProjection> typeSubstitutions, DefaultConstructorMarker marker) {
        this.parent = parent;
        this.descriptor = descriptor;
        this.typeArguments = typeArguments;
        this.typeSubstitutions = typeSubstitutions;
    }

    /**
     * Recurses up the parent chain, so the cost grows with nesting depth; the outermost expansion,
     * whose parent is null, ends the search with false.
     */
    public final boolean containsDescriptor(@NotNull TypeAliasDescriptor descriptor) {
        Checks.checkParameter(descriptor, "descriptor");
        if (Checks.isEqual(this.descriptor, descriptor)) {
            return true;
        } else {
            TypeAliasExpansion parent = this.parent;
            if (parent == null) {
                return false;
            } else {
                return parent.containsDescriptor(descriptor);
            }
        }
    }
}
