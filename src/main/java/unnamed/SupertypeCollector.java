/*
 * Maps a class symbol's supertypes to their Java analogues through JvmBuiltInsCustomizer, keeping
 * only the supertypes that have one.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;

public final class SupertypeCollector<N> implements SupertypeProvider{

    public final JvmBuiltInsCustomizer customizer;

    /**
     * For each supertype, it takes the constructor's classifier and then that classifier's
     * original. If the original is a ClassSymbol and the customizer returns a Java analogue, the
     * analogue is added. Supertypes with a null classifier, a non-class classifier or no analogue
     * are skipped, so the result can be empty; input order is kept.
     */
    @Override
    public Iterable collectSupertypes(Object descriptor) {
        // The descriptor must be a ClassSymbol, or this cast throws ClassCastException.
        Iterable result = ((ClassSymbol) descriptor).getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(result, "it.typeConstructor.supertypes");
        JvmBuiltInsCustomizer customizer = this.customizer;
        ArrayList<LazyJavaClassDescriptor> destination = new ArrayList<LazyJavaClassDescriptor>();
        for (TypeSymbol element : (Iterable<TypeSymbol>) result) {
            final ClassifierSymbol classifier = element.getConstructor().getClassifier();
            final ClassifierSymbol original = classifier == null ? null : classifier.getOriginal();
            final ClassSymbol classSymbol = original instanceof ClassSymbol ? (ClassSymbol) original : null;
            LazyJavaClassDescriptor javaAnalogue = classSymbol != null ? customizer.getJavaAnalogue(classSymbol) : null;
            if (javaAnalogue != null) {
                destination.add(javaAnalogue);
            }
        }
        return destination;
    }

    public SupertypeCollector(JvmBuiltInsCustomizer customizer) {
        this.customizer = customizer;
    }
}
