/*
 * Models a type that ranges between a lower and an upper simple bound. Every transformation keeps
 * that pairing by applying the same change to both bounds and building a new flexible type.
 * Nullability and annotation changes go through KotlinTypeFactory. refine builds a FlexibleType
 * directly from the refiner's output, casting both refined bounds back to SimpleType.
 * unwrapReplacement widens a plain simple type into a range from itself to its nullable form.
 * Rendering either prints the bounds as a parenthesised range or lets the renderer combine them.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FlexibleType extends FlexibleTypeBase implements FlexibleMarker {
   public FlexibleType(@NotNull SimpleType lowerBound, @NotNull SimpleType upperBound) {
      super(lowerBound, upperBound);
      Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
      Intrinsics.checkNotNullParameter(upperBound, "upperBound");
   }

   @Override
   public KotlinType refineType(KotlinTypeRefiner kotlinTypeRefiner) {
      return this.refine(kotlinTypeRefiner);
   }

   @Override
   @NotNull
   public KotlinType withNullability(boolean newNullability) {
      return KotlinTypeFactory.flexibleType(this.lowerBound.withNullableFlag(newNullability), this.upperBound.withNullableFlag(newNullability));
   }

   @Override
   @NotNull
   public FlexibleTypeBase refine(@NotNull KotlinTypeRefiner kotlinTypeRefiner) {
      Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
      // Both casts throw ClassCastException if the refiner returns something other than a
      // SimpleType for either bound.
      return new FlexibleType((SimpleType)kotlinTypeRefiner.refineType(this.lowerBound),
                              (SimpleType)kotlinTypeRefiner.refineType(this.upperBound));
   }

   @Override
   @NotNull
   public KotlinTypeMarker unwrapReplacement(@NotNull KotlinTypeMarker replacement) {
      Intrinsics.checkNotNullParameter(replacement, "replacement");
      KotlinType unwrapped = replacement.getType();
      KotlinType result;
      // A flexible replacement is kept as it is. A simple type T becomes the range T..T?, so its
      // nullability stays open. Any other kind of type throws NoWhenBranchMatchedException.
      if(unwrapped instanceof FlexibleTypeBase) {
         result = unwrapped;
      } else {
         if(!(unwrapped instanceof SimpleType)) {
            throw new NoWhenBranchMatchedException();
         }

         SimpleType simpleType = (SimpleType)unwrapped;
         result = KotlinTypeFactory.flexibleType(simpleType, simpleType.withNullableFlag(true));
      }

      // Both the widened result and the type it came from are passed to ByteStringUtils.merge, and
      // its value is what this method returns.
      return ByteStringUtils.merge(result, unwrapped);
   }

   @Override
   @NotNull
   public KotlinType replaceAnnotations(@NotNull Annotations newAnnotations) {
      Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
      return KotlinTypeFactory.flexibleType(this.lowerBound.withAnnotations(newAnnotations),
                                            this.upperBound.withAnnotations(newAnnotations));
   }

   @Override
   @NotNull
   public SimpleType getLowerBound() {
      return this.lowerBound;
   }

   @Override
   @NotNull
   public String renderAsString(@NotNull DescriptorRenderer renderer, @NotNull RenderOptions options) {
      Intrinsics.checkNotNullParameter(renderer, "renderer");
      Intrinsics.checkNotNullParameter(options, "options");
      // With flexible rendering on, bounds that render as String and String? print as
      // (String..String?). Otherwise renderFlexibleType joins the two rendered bounds, using the
      // built-ins found for this type.
      return options.isRenderingFlexible()?StringBuilders.fromChar('(').append(renderer.renderType(this.lowerBound)).append("..")
                                                   .append(renderer.renderType(this.upperBound)).append(')').toString():
              renderer.renderFlexibleType(renderer.renderType(this.lowerBound),
                                          renderer.renderType(this.upperBound),
                                          TypeRenderUtils.getBuiltIns(this));
   }

   @Override
   public boolean hasSameDeclaration() {
      // True only when the lower bound's constructor is declared by a Parameter and both bounds
      // have equal constructors. A type built from a class constructor returns false even if both
      // bounds match.
      return this.lowerBound.getConstructor().getDeclarationDescriptor() instanceof Parameter &&
              Intrinsics.areEqual(this.lowerBound.getConstructor(), this.upperBound.getConstructor());
   }
}
