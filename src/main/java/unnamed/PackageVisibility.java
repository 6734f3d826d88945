/*
 * Shared singleton visibility for package-level declarations. It compares itself with other
 * visibilities, normalizes to a shared value, and gives a display name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PackageVisibility extends DeclarationVisibility {
    @NotNull
    public static final PackageVisibility INSTANCE = new PackageVisibility();
    public PackageVisibility() {
        super("package", false);
    }

    @Override
    @Nullable
    public Integer compareVisibility(@NotNull DeclarationVisibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        // Returns 0 for itself, 1 when VisibilityKinds marks the other visibility as restricted,
        // and -1 otherwise, so it never returns null.
        if (this == visibility) {
            return Integer.valueOf(0);
        }
        return (VisibilityKinds.INSTANCE.isRestricted(visibility) ? 1 : -1);
    }

    @Override
    @NotNull
    public DeclarationVisibility getNormalized() {
        return VisibilityKinds.Normalized.INSTANCE;
    }

    @Override
    @NotNull
    public String getDisplayName() {
        return "public/*package*/";
    }
}
