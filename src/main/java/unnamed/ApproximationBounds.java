/*
 * Immutable generic pair of a lower and an upper value, compared field by field with null-safe
 * equality and hashed so that equal pairs give equal hashes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApproximationBounds<T> {
   public final T first;
   public final T second;

   public ApproximationBounds(T first, T second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Identity short-circuits to true; otherwise the other object must be an ApproximationBounds
      // of any type argument with both fields equal, where two nulls count as equal.
      if (this != other) {
         if (!(other instanceof ApproximationBounds)) {
            return false;
         }

         ApproximationBounds bounds = (ApproximationBounds)other;
         if (!Intrinsics.areEqual(this.first, bounds.first)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.second, bounds.second)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      T firstValue = this.first;
      int secondHash = 0;
      int result;
      if (firstValue == null) {
         result = 0;
      } else {
         result = firstValue.hashCode();
      }

      // Null fields hash as 0, and the result is 31 times the first hash plus the second, so
      // hashes 1 and 2 give 33.
      result *= 31;
      T secondValue = this.second;
      if (secondValue != null) {
         secondHash = secondValue.hashCode();
      }

      return result + secondHash;
   }

   @Override
   @NotNull
   public String toString() {
      // Lower prints before upper, each through its own toString or as null.
      StringBuilder builder = AdContainerFactory.newBuilder("ApproximationBounds(lower=");
      builder.append(this.first);
      builder.append(", upper=");
      builder.append(this.second);
      builder.append(')');
      return builder.toString();
   }
}
