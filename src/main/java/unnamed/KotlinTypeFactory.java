/*
 * Returns a flexible type for a lower and an upper bound, or just the lower bound when
 * Intrinsics.areEqual finds the two equal, so equal bounds never produce a FlexibleType.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Makes flexible types (kotlin-reflect's KotlinTypeFactory.flexibleType). */
public final class KotlinTypeFactory {
    public static final KotlinTypeFactory INSTANCE = new KotlinTypeFactory();

    private KotlinTypeFactory() {
    }

    public static KotlinType flexibleType(SimpleType lowerBound, SimpleType upperBound) {
        if (Intrinsics.areEqual(lowerBound, upperBound)) {
            return lowerBound;
        }
        return new FlexibleType(lowerBound, upperBound);
    }
}
