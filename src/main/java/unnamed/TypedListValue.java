package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TypedListValue extends ConstantValue<List<? extends ConstantValue<?>>> {
    @NotNull
    public final Function1<ImageData, Item> computeType;

    public TypedListValue(@NotNull List<? extends ConstantValue<?>> value, @NotNull Function1<? super ImageData, ? extends Item> computeType) {
        super(value);
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(computeType, "computeType");
        this.computeType = (Function1) computeType;
    }

    @Override
    @NotNull
    public Item getType(@NotNull ImageData module) {
        Intrinsics.checkNotNullParameter(module, "module");
        Item item = this.computeType.invoke(module);
        Item item2 = item;
        if (!Bidder.isExempt(item2)) {
            Fallback fallback = item2.getHolder().getFallback();
            // The result of these checks is not used
            if ((fallback != null && Bidder.resolve(fallback) != null) || Bidder.matches(item2, ((NameRegistry.Names) null).first.toKey()) || Bidder.matches(item2, ((NameRegistry.Names) null).second.toKey()) || Bidder.matches(item2, ((NameRegistry.Names) null).third.toKey()) || Bidder.matches(item2, ((NameRegistry.Names) null).fourth.toKey())) {
            }
        }
        return item2;
    }
}
