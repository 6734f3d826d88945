/*
 * Looks up the Java class descriptor that stands in for a built-in class symbol, in a map given at
 * construction; a symbol with no entry gives null.
 */
package unnamed;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;

/** The Java analogues of built-in classes (kotlin-reflect's JvmBuiltInsCustomizer.getJavaAnalogue, private there). */
public class JvmBuiltInsCustomizer {
    public final Map<ClassSymbol, LazyJavaClassDescriptor> javaAnalogues;

    public JvmBuiltInsCustomizer(Map<ClassSymbol, LazyJavaClassDescriptor> javaAnalogues) {
        this.javaAnalogues = javaAnalogues;
    }

    public LazyJavaClassDescriptor getJavaAnalogue(ClassSymbol classSymbol) {
        return javaAnalogues.get(classSymbol);
    }
}
