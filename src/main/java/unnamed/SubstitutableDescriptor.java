/*
 * A variable descriptor that can return its original and a form with types replaced by a
 * substitutor; substitute may return null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubstitutableDescriptor extends VariableDescriptor {
    @NotNull
    SubstitutableDescriptor originalDescriptor();

    @Nullable
    SubstitutableDescriptor substitute(@NotNull TypeSubstitutor typeSubstitutor);
}
