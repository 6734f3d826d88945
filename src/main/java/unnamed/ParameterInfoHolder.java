/*
 * Holds the type info for a return value and a list of parameters. The no-argument constructor
 * gives no return info and Kotlin's shared empty list, so parametersInfo is never null.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParameterInfoHolder {

    /**
     * Parameters' infos.
     */
    @NotNull
    public final List<TypeInfo> parametersInfo;

    /**
     * Return info, or null.
     */
    @Nullable
    public final TypeInfo returnInfo;

    public ParameterInfoHolder(@Nullable TypeInfo returnInfo, @NotNull List<TypeInfo> parametersInfo) {
        this.returnInfo = returnInfo;
        this.parametersInfo = parametersInfo;
    }

    public ParameterInfoHolder() {
        // EmptyList.INSTANCE is an immutable singleton, so this holder's parameter list cannot be
        // modified.
        final List parametersInfo = EmptyList.INSTANCE;
        this.returnInfo = null;
        this.parametersInfo = parametersInfo;
    }
}
