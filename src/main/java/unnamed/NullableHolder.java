package unnamed;

import org.jetbrains.annotations.Nullable;

public final class NullableHolder<T> {

    @Nullable
    public T value;

    public NullableHolder(@Nullable T initialValue) {
        // the argument is not stored; the holder starts out empty
        this.value = (T) null;
    }

}
