/*
 * Holds fully qualified names of built-in array classes. Each instance serves both as a name and
 * as the declaration of its class, so checks compare instances by identity.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Names of built-in classes (kotlin-reflect's StandardNames.FqNames); a name is also the declaration of its class. */
public final class NameRegistry implements ClassifierDescriptor {
    public final String fqName;

    public NameRegistry(String fqName) {
        this.fqName = fqName;
    }

    /**
     * The key is this instance itself, so KotlinBuiltIns.matches compares the type's declaration
     * against this object with ==.
     */
    public Object toKey() {
        return this;
    }

    @Override
    public String toString() {
        return fqName;
    }

    public static final class Names {
        public static final NameRegistry array = new NameRegistry("kotlin.Array");
        public static final NameRegistry uByteArray = new NameRegistry("kotlin.UByteArray");
        public static final NameRegistry uShortArray = new NameRegistry("kotlin.UShortArray");
        public static final NameRegistry uIntArray = new NameRegistry("kotlin.UIntArray");
        public static final NameRegistry uLongArray = new NameRegistry("kotlin.ULongArray");
        /**
         * contains uses equals, which is not overridden here, so only these exact instances match;
         * another NameRegistry with the same name does not.
         */
        public static final List<NameRegistry> primitiveArrays = Arrays.asList(
                new NameRegistry("kotlin.BooleanArray"), new NameRegistry("kotlin.CharArray"),
                new NameRegistry("kotlin.ByteArray"), new NameRegistry("kotlin.ShortArray"),
                new NameRegistry("kotlin.IntArray"), new NameRegistry("kotlin.FloatArray"),
                new NameRegistry("kotlin.LongArray"), new NameRegistry("kotlin.DoubleArray"));

        private Names() {
        }
    }
}
