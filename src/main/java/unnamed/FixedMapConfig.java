package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FixedMapConfig extends MapValueHolder {

    public final Map<AdSpec, TypeProjection> entries;
    public final boolean enabled;

    public FixedMapConfig(Map<AdSpec, ? extends TypeProjection> entries, boolean enabled) {
        this.entries = (Map<AdSpec, TypeProjection>) entries;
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
    public TypeProjection getValue(@NotNull AdSpec key) {
        Intrinsics.checkNotNullParameter(key, "key");

        return entries.get(key);
    }
}
