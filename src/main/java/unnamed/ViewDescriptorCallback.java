package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class ViewDescriptorCallback implements Invokable {
    public final DescriptorVisitor owner;
    public final CallableMemberDescriptor descriptor;

    public ViewDescriptorCallback(DescriptorVisitor owner, CallableMemberDescriptor descriptor) {
        this.owner = owner;
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke(Object object) {
        owner.visit(descriptor, (CallableMemberDescriptor) object);
        return UnitValue.INSTANCE;
    }
}
