package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

/** Told of a member and a member it clashes with (kotlin-reflect's OverridingStrategy). */
public interface OverridingStrategy {
    void inheritanceConflict(CallableMemberDescriptor first, CallableMemberDescriptor second);
}
