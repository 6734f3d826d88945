/*
 * A constant holding a string; its type is the module's built-in string type, and toString builds
 * its text from the value with a double-quote character passed before and after it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a constant string value, such as `"abc"`.
 */
public final class StringValue extends ConstantValue<String> {
    public StringValue(@NotNull String value) {
        super(value);
    }

    @NotNull
    @Override
    public KotlinTypeMarker getType(@NotNull ModuleDescriptor module) {
        return module.getBuiltIns().getStringType();
    }

    @Override
    @NotNull
    public String toString() {
        return AdLogger.endWith(AdLogger.startWith('"'), this.value, '"');
    }
}
