package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class ViewDescriptorCallback implements Function1 {
    public final DescriptorVisitor owner;
    public final CallableMemberDescriptor descriptor;

    public ViewDescriptorCallback(DescriptorVisitor owner, CallableMemberDescriptor descriptor) {
        this.owner = owner;
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke(Object object) {
        owner.visit(descriptor, (CallableMemberDescriptor) object);
        return Unit.INSTANCE;
    }
}
