/*
 * Describes the constructor of a type: its declared classifier if any, its parameters and
 * supertypes, its built-ins, and a form refined by a given KotlinTypeRefiner.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeConstructor extends Descriptor {
    @Nullable
    ClassifierDescriptor getDeclarationDescriptor();

    boolean isDenotable();

    @NotNull
    List<Parameter> getParameters();

    @NotNull
    TypeConstructor refine(@NotNull KotlinTypeRefiner kotlinTypeRefiner);

    @NotNull
    Collection<KotlinTypeMarker> getSupertypes();

    @NotNull
    KotlinBuiltIns getBuiltIns();
}
