/*
 * Describes a Kotlin property in the reflection descriptor model. It exposes the property's
 * accessors, backing and delegate fields, context receivers and mutability, and gives access to
 * its original form or a type-substituted form.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PropertyDescriptor extends CallableMemberDescriptor, DescriptorBase {

    @Nullable
    PropertyGetter getGetter();

    @Nullable
    PropertySetter getSetter();

    @Nullable
    FieldDescriptor getBackingField();

    @Nullable
    FieldDescriptor getDelegateField();

    @NotNull
    List<ReceiverParameterDescriptor> getContextReceiverParameters();

    boolean isVar();

    @NotNull
    PropertyDescriptor originalProperty();

    PropertyDescriptor substituteProperty(@NotNull TypeSubstitutor substitutor);

    /**
     * Narrows the inherited result so that overridden members come back typed as properties.
     */
    @Override
    @NotNull
    Collection<? extends PropertyDescriptor> getOverriddenDescriptors();
}
