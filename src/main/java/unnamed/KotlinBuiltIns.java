package unnamed;

/** The built-in types of a module (kotlin-reflect's KotlinBuiltIns: the String type and the array checks). */
public class KotlinBuiltIns {
    public final SimpleType stringType;

    public KotlinBuiltIns(SimpleType stringType) {
        this.stringType = stringType;
    }

    public SimpleType getStringType() {
        return stringType;
    }

    /** Whether the type is constructed from kotlin.Array. */
    public static boolean isArray(KotlinTypeMarker type) {
        return matches(type, NameRegistry.Names.array.toKey());
    }

    /** The primitive array class the declaration is (IntArray, ...), or null. */
    public static Object getPrimitiveArrayType(ClassifierDescriptor declaration) {
        return NameRegistry.Names.primitiveArrays.contains(declaration) ? declaration : null;
    }

    /** Whether the type is constructed from the class the key names. */
    public static boolean matches(KotlinTypeMarker type, Object key) {
        return type.getConstructor().getDeclarationDescriptor() == key;
    }
}
