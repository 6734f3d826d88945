/*
 * Adapts an overriding strategy to a one-argument Kotlin function. Each invocation reports an
 * inheritance conflict between the fixed overrider and the descriptor passed in, then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class InheritanceConflictCallback implements Function1 {
    public final OverridingStrategy strategy;
    public final CallableMemberDescriptor overrider;

    public InheritanceConflictCallback(OverridingStrategy strategy, CallableMemberDescriptor overrider) {
        this.strategy = strategy;
        this.overrider = overrider;
    }

    @Override
    public Object invoke(Object object) {
        strategy.inheritanceConflict(overrider, (CallableMemberDescriptor) object);
        return Unit.INSTANCE;
    }
}
