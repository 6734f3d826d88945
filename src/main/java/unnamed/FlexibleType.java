package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FlexibleType extends FlexibleTypeBase implements FlexibleMarker {
   public FlexibleType(@NotNull BuiltInStringType lowerBound, @NotNull BuiltInStringType upperBound) {
      super(lowerBound, upperBound);
      Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
      Intrinsics.checkNotNullParameter(upperBound, "upperBound");
   }

   @Override
   public KotlinType refineType(ParamSet kotlinTypeRefiner) {
      return this.refine(kotlinTypeRefiner);
   }

   @Override
   @NotNull
   public KotlinType withNullability(boolean newNullability) {
      KotlinTypeFactory factory = KotlinTypeFactory.INSTANCE;
      return KotlinTypeFactory.flexibleType(this.lowerBound.withNullableFlag(newNullability), this.upperBound.withNullableFlag(newNullability));
   }

   @Override
   @NotNull
   public FlexibleTypeBase refine(@NotNull ParamSet kotlinTypeRefiner) {
      Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
      return new FlexibleType((BuiltInStringType)kotlinTypeRefiner.refineBound(this.lowerBound),
                              (BuiltInStringType)kotlinTypeRefiner.refineBound(this.upperBound));
   }

   @Override
   @NotNull
   public Item unwrapReplacement(@NotNull Item replacement) {
      Intrinsics.checkNotNullParameter(replacement, "replacement");
      KotlinType unwrapped = replacement.getType();
      KotlinType result;
      if(unwrapped instanceof FlexibleTypeBase) {
         result = unwrapped;
      } else {
         if(!(unwrapped instanceof BuiltInStringType)) {
            throw new NoWhenBranchMatchedException();
         }

         KotlinTypeFactory factory = KotlinTypeFactory.INSTANCE;
         BuiltInStringType simpleType = (BuiltInStringType)unwrapped;
         result = KotlinTypeFactory.flexibleType(simpleType, simpleType.withNullableFlag(true));
      }

      return ByteStringUtils.merge(result, unwrapped);
   }

   @Override
   @NotNull
   public KotlinType replaceAnnotations(@NotNull Annotations newAnnotations) {
      Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
      KotlinTypeFactory factory = KotlinTypeFactory.INSTANCE;
      return KotlinTypeFactory.flexibleType(this.lowerBound.withAnnotations(newAnnotations),
                                            this.upperBound.withAnnotations(newAnnotations));
   }

   @Override
   @NotNull
   public BuiltInStringType getLowerBound() {
      return this.lowerBound;
   }

   @Override
   @NotNull
   public String renderAsString(@NotNull DescriptorRenderer renderer, @NotNull RenderOptions options) {
      Intrinsics.checkNotNullParameter(renderer, "renderer");
      Intrinsics.checkNotNullParameter(options, "options");
      return options.isRenderingFlexible()?StringBuilders.fromChar('(').append(renderer.renderType(this.lowerBound)).append("..")
                                                   .append(renderer.renderType(this.upperBound)).append(')').toString():
              renderer.renderFlexibleType(renderer.renderType(this.lowerBound),
                                          renderer.renderType(this.upperBound),
                                          TypeRenderUtils.getBuiltIns(this));
   }

   @Override
   public boolean hasSameDeclaration() {
      return this.lowerBound.getHolder().getDeclarationDescriptor() instanceof Parameter &&
              Intrinsics.areEqual(this.lowerBound.getHolder(), this.upperBound.getHolder());
   }
}
