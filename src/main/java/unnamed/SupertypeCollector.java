package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;

public final class SupertypeCollector<N> implements SupertypeProvider{

    public final JvmBuiltInsCustomizer customizer;

    @Override
    public Iterable collectSupertypes(Object descriptor) {
        Iterable result = ((ClassSymbol) descriptor).getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(result, "it.typeConstructor.supertypes");
        JvmBuiltInsCustomizer customizer = this.customizer;
        ArrayList<LazyJavaClassDescriptor> destination = new ArrayList<LazyJavaClassDescriptor>();
        for (TypeSymbol element : (Iterable<TypeSymbol>) result) {
            final ClassifierSymbol classifier = element.getConstructor().getClassifier();
            final ClassifierSymbol original = classifier == null ? null : classifier.getOriginal();
            final ClassSymbol valueOrNull = original instanceof ClassSymbol ? (ClassSymbol) original : null;
            LazyJavaClassDescriptor r = valueOrNull != null ? customizer.getJavaAnalogue(valueOrNull) : null;
            if (r != null) {
                destination.add(r);
            }
        }
        return destination;
    }

    public SupertypeCollector(JvmBuiltInsCustomizer customizer) {
        this.customizer = customizer;
    }
}
