/*
 * Extends TypeSystemContext with operations that build types from constructors, change their
 * nullability, and inspect descriptors for capture and classifier. makeNullable and getClassifier
 * may return null, while createType and makeDefinitelyNotNull may not.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeSubstitutionSupport extends TypeSystemContext {
   @NotNull
   TypeRef createType(@NotNull TypeConstructorRef constructor);

   @NotNull
   TypeRef makeDefinitelyNotNull(@NotNull TypeRef type);

   @Nullable
   TypeRef makeNullable(@NotNull TypeRef type);

   boolean isCaptured(@NotNull Descriptor type);

   @Nullable
   TypeConstructorRef getClassifier(@NotNull Descriptor type);
}
