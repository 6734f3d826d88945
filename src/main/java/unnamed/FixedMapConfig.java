package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FixedMapConfig extends MapValueHolder {

    public final Map<TypeConstructor, TypeProjection> entries;
    public final boolean enabled;

    public FixedMapConfig(Map<TypeConstructor, ? extends TypeProjection> entries, boolean enabled) {
        this.entries = (Map<TypeConstructor, TypeProjection>) entries;
        this.enabled = enabled;
    }

    @Override
    public boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Nullable
    @Override
    public TypeProjection getValue(@NotNull TypeConstructor key) {
        Intrinsics.checkNotNullParameter(key, "key");

        return entries.get(key);
    }
}
