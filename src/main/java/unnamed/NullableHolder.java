/*
 * A mutable box for one possibly null value, which can be replaced through its public field.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class NullableHolder<T> {

    @Nullable
    public T value;

    public NullableHolder(@Nullable T initialValue) {
        this.value = initialValue;
    }

}
