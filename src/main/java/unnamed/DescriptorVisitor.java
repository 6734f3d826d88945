package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

/** Told of a member and a member it clashes with (kotlin-reflect's OverridingStrategy.inheritanceConflict). */
public interface DescriptorVisitor {
    void visit(CallableMemberDescriptor first, CallableMemberDescriptor second);
}
