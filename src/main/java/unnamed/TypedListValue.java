/*
 * Holds a list of constant values whose type is not fixed when the value is built but is computed
 * for a given module by a supplied function. getType calls that function and returns its result as
 * is, so the declared type can differ between modules.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TypedListValue extends ConstantValue<List<? extends ConstantValue<?>>> {
    @NotNull
    public final Function1<ModuleDescriptor, KotlinTypeMarker> computeType;

    public TypedListValue(@NotNull List<? extends ConstantValue<?>> value, @NotNull Function1<? super ModuleDescriptor, ? extends KotlinTypeMarker> computeType) {
        super(value);
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(computeType, "computeType");
        // The cast only narrows the wildcard generic signature to the field's type; since generics
        // are erased, it adds no runtime check.
        this.computeType = (Function1) computeType;
    }

    @Override
    @NotNull
    public KotlinTypeMarker getType(@NotNull ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        // The type is computed on every call and not cached, so each call pays for the function
        // and may get a different result.
        KotlinTypeMarker type = this.computeType.invoke(module);
        if (!KotlinBuiltIns.isArray(type)) {
            ClassifierDescriptor declaration = type.getConstructor().getDeclarationDescriptor();
            // The result of these checks is not used
            if ((declaration != null && KotlinBuiltIns.getPrimitiveArrayType(declaration) != null) || KotlinBuiltIns.matches(type, ((NameRegistry.Names) null).uByteArray.toKey()) || KotlinBuiltIns.matches(type, ((NameRegistry.Names) null).uShortArray.toKey()) || KotlinBuiltIns.matches(type, ((NameRegistry.Names) null).uIntArray.toKey()) || KotlinBuiltIns.matches(type, ((NameRegistry.Names) null).uLongArray.toKey())) {
            }
        }
        // The returned type is always exactly what the function produced, array or not.
        return type;
    }
}
