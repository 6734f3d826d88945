/*
 * Exercises Java copies of kotlin-reflect classes against small hand-built types: constant values,
 * version requirements, visibility, substitutions, type-alias expansions, approximation bounds,
 * composite package providers, flexible types, descriptor-walk callbacks and the local declaration
 * container. Most checks build Simple types over Ctor constructors through the simple helper. They
 * use assertSame where a method should hand back an existing object and assertEquals where it
 * builds a new one. Simple compares its constructor and annotations by reference, so two Simple
 * values are equal only when they share one Ctor instance. Objects from the proxy helper answer
 * null to every call and are only passed around and compared by identity.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import org.junit.Test;

/** The kotlin-reflect copies. */
public class KotlinReflectCopiesTest {

    @Test
    public void constantValuesAreTypedThroughTheModule() {
        Simple string = simple("String");
        // Each call builds fresh built-ins around the one string type, so the assertSame below
        // holds only if StringValue asks the module for that string type rather than building its
        // own.
        ModuleDescriptor module = () -> new KotlinBuiltIns(string);
        StringValue value = new StringValue("abc");
        assertSame(string, value.getType(module));
        // The rendered constant wraps the raw value in double quotes.
        assertEquals("\"abc\"", value.toString());

        // an array type and any other type: the computed type is given back (the array check has no effect)
        Simple array = new Simple(new Ctor(NameRegistry.Names.array), false, null);
        Simple list = simple("List");
        assertSame(array, new TypedListValue(Collections.emptyList(), m -> array).getType(module));
        assertSame(list, new TypedListValue(Collections.emptyList(), m -> list).getType(module));
    }

    @Test
    public void versionRequirementReadsAsSinceVersionLevelErrorMessage() {
        VersionRequirement.Version version = new VersionRequirement.Version(1, 4, 0);
        // Version 1.4.0 prints as "1.4": a zero patch is dropped. The level, the error code and
        // the message follow in that order.
        assertEquals("since 1.4 ERROR error 3: msg", new VersionRequirement(version,
                ProtoBuf.VersionRequirement.VersionKind.LANGUAGE_VERSION, DeprecationLevel.ERROR, 3, "msg").toString());
        // With a null code and message only "since", the version and the level remain. A nonzero
        // patch is printed, and the version kind does not show in the text.
        assertEquals("since 1.4.2 WARNING", new VersionRequirement(new VersionRequirement.Version(1, 4, 2),
                ProtoBuf.VersionRequirement.VersionKind.API_VERSION, DeprecationLevel.WARNING, null, null).toString());
        // bit 4 of the mask: the patch part was left out
        assertEquals(version, new VersionRequirement.Version(1, 4, 7, 4));
    }

    @Test
    public void packageVisibilityRanksAbovePrivateOnly() {
        PackageVisibility visibility = PackageVisibility.INSTANCE;
        // The comparison returns a boxed Integer: 0 against itself, 1 against PRIVATE, and -1
        // against the normalized visibility it maps to through getNormalized.
        assertEquals(Integer.valueOf(0), visibility.compareVisibility(visibility));
        assertEquals(Integer.valueOf(1), visibility.compareVisibility(VisibilityKinds.PRIVATE));
        assertEquals(Integer.valueOf(-1), visibility.compareVisibility(VisibilityKinds.Normalized.INSTANCE));
        assertSame(VisibilityKinds.Normalized.INSTANCE, visibility.getNormalized());
        assertEquals("public/*package*/", visibility.getDisplayName());
    }

    @Test
    public void substitutionExpansionAndBoundsHoldTheirValues() {
        // Ctor does not override equals or hashCode, so the substitution map is keyed by this
        // exact instance.
        Ctor ctor = new Ctor(null);
        TypeProjection projection = (TypeProjection) proxy(TypeProjection.class);
        ConstructorMapSubstitution substitution = new ConstructorMapSubstitution(Collections.singletonMap(ctor, projection), true);
        assertSame(projection, substitution.getValue(ctor));
        // A second Ctor(null) has the same contents but is another object, so the lookup misses
        // and gives null.
        assertNull(substitution.getValue(new Ctor(null)));
        assertTrue(new ConstructorMapSubstitution(Collections.emptyMap(), false).isEmpty());

        TypeAliasDescriptor outer = new TypeAliasDescriptor() { };
        TypeAliasDescriptor inner = new TypeAliasDescriptor() { };
        TypeAliasExpansion parent = new TypeAliasExpansion(null, outer, Collections.emptyList(), Collections.emptyMap(), null);
        TypeAliasExpansion expansion = new TypeAliasExpansion(parent, inner, Collections.emptyList(), Collections.emptyMap(), null);
        // The inner expansion reaches outer by walking up through its parent.
        assertTrue(expansion.containsDescriptor(outer));
        // The parent does not look down into expansions built on top of it.
        assertFalse(parent.containsDescriptor(inner));

        ApproximationBounds<String> bounds = new ApproximationBounds<>("Int", "Any?");
        assertEquals(new ApproximationBounds<>("Int", "Any?"), bounds);
        // Equality covers both bounds: the same lower bound with a null upper bound is a different
        // value.
        assertNotEquals(new ApproximationBounds<>("Int", null), bounds);
        assertEquals("ApproximationBounds(lower=Int, upper=Any?)", bounds.toString());
    }

    @Test
    public void compositeProviderUnitesItsProviders() {
        QualifiedName pkg = new QualifiedName() { }, sub1 = new QualifiedName() { }, sub2 = new QualifiedName() { };
        PackageFragment a = new PackageFragment() { }, b = new PackageFragment() { };
        // This provider throws from getPackageFragments, so the composite's results below can only
        // come from collectPackageFragments for it.
        CollectingFragmentProvider collecting = new CollectingFragmentProvider() {
            public void collectPackageFragments(QualifiedName fqName, Collection<PackageFragment> out) { out.add(a); }
            public List<PackageFragment> getPackageFragments(QualifiedName fqName) { throw new AssertionError("not collected"); }
            public Collection<QualifiedName> getSubPackageNames(QualifiedName fqName, Function1<? super SimpleName, Boolean> f) {
                return Collections.singletonList(sub1);
            }
        };
        FragmentProvider plain = new FragmentProvider() {
            public List<PackageFragment> getPackageFragments(QualifiedName fqName) { return Collections.singletonList(b); }
            public Collection<QualifiedName> getSubPackageNames(QualifiedName fqName, Function1<? super SimpleName, Boolean> f) {
                return Arrays.asList(sub1, sub2);
            }
        };
        CompositePackageFragmentProvider composite = new CompositePackageFragmentProvider(Arrays.asList(collecting, plain));
        // Fragments come back in provider order: a from the collecting provider, then b from the
        // plain one.
        assertEquals(Arrays.asList(a, b), composite.getPackageFragments(pkg));
        List<PackageFragment> out = new ArrayList<>();
        composite.collectPackageFragments(pkg, out);
        assertEquals(Arrays.asList(a, b), out);
        // sub1 is named by both providers and must appear once. Because HashSet.equals only
        // matches another Set, the composite must return a Set.
        assertEquals(new HashSet<>(Arrays.asList(sub1, sub2)), composite.getSubPackageNames(pkg, name -> true));
    }

    @Test
    public void flexibleTypeKeepsBothBoundsThroughItsChanges() {
        Simple lower = simple("Int");
        // Any? is built once here, and withNullableFlag(true) on an already nullable type returns
        // the same object.
        Simple upper = simple("Any").withNullableFlag(true);
        FlexibleType type = new FlexibleType(lower, upper);

        // Only the lower bound gets a new nullable copy. The upper bound is already nullable and
        // is passed through unchanged, which is why the assertSame below holds.
        FlexibleType nullable = (FlexibleType) type.withNullability(true);
        assertEquals(lower.withNullableFlag(true), nullable.lowerBound);
        assertSame(upper, nullable.upperBound);
        // bounds that become one type give that type
        assertSame(lower, KotlinTypeFactory.flexibleType(lower, lower));

        Annotations annotations = new Annotations() { };
        FlexibleType annotated = (FlexibleType) type.replaceAnnotations(annotations);
        // The upper bound is rebuilt with the given annotations. Simple.equals compares
        // annotations by reference, so the annotations must be the very object passed in.
        assertEquals(upper.withAnnotations(annotations), annotated.upperBound);

        Simple refined = simple("Refined");
        // The refiner is applied to each bound. Only lower matches the lambda, so the lower bound
        // becomes refined and the upper bound is mapped to itself.
        FlexibleTypeBase refinedType = type.refine(t -> t == lower ? refined : t);
        assertSame(refined, refinedType.getLowerBound());

        // Unwrapping to a simple replacement yields a flexible type from that type to its nullable
        // form, here Int..Int?.
        FlexibleType unwrapped = (FlexibleType) type.unwrapReplacement(lower);
        assertSame(lower, unwrapped.lowerBound);
        assertEquals(lower.withNullableFlag(true), unwrapped.upperBound);
        // Unwrapping to the flexible type itself returns it unchanged.
        assertSame(type, type.unwrapReplacement(type));
    }

    @Test
    public void flexibleTypeRendersAndComparesItsDeclarations() {
        Simple lower = simple("Int");
        FlexibleType type = new FlexibleType(lower, simple("Any").withNullableFlag(true));
        DescriptorRenderer renderer = new DescriptorRenderer() {
            public String renderType(KotlinType t) { return t.toString(); }
            // Appends "!" only when the built-ins passed in are the very object held by lower's
            // Ctor, and "?" otherwise.
            public String renderFlexibleType(String l, String u, Object builtIns) { return l + (builtIns == lower.ctor.builtIns ? "!" : "?"); }
        };
        // When the supplier says true, both bounds are printed through renderType in the
        // (lower..upper) form.
        assertEquals("(Int..Any?)", type.renderAsString(renderer, () -> true));
        // When the supplier says false, renderFlexibleType gets the bound strings and the lower
        // bound's built-ins, giving "Int!".
        assertEquals("Int!", type.renderAsString(renderer, () -> false));

        Ctor parameterCtor = new Ctor(new Parameter() { });
        Simple t = new Simple(parameterCtor, false, null);
        // Both bounds share parameterCtor and so the same declaration, differing only in
        // nullability.
        assertTrue(new FlexibleType(t, t.withNullableFlag(true)).hasSameDeclaration());
        // Int and Any come from separate NameRegistry objects, so the declarations differ.
        assertFalse(type.hasSameDeclaration());
        // Two distinct anonymous Parameter instances count as different declarations, even though
        // both are empty.
        assertFalse(new FlexibleType(t, new Simple(new Ctor(new Parameter() { }), true, null)).hasSameDeclaration());
    }

    @Test
    public void descriptorWalkCallbacksPassTheirNodesOn() throws Exception {
        CallableMemberDescriptor overrider = (CallableMemberDescriptor) proxy(CallableMemberDescriptor.class);
        CallableMemberDescriptor overridden = (CallableMemberDescriptor) proxy(CallableMemberDescriptor.class);
        List<Object> visits = new ArrayList<>();
        // The two-argument callback receives the stored overrider first and the invoked argument
        // second, and invoke returns Unit.INSTANCE.
        Object result = new InheritanceConflictCallback((first, second) -> visits.addAll(Arrays.asList(first, second)), overrider).invoke(overridden);
        assertSame(Unit.INSTANCE, result);
        assertEquals(2, visits.size());
        assertSame(overrider, visits.get(0));
        assertSame(overridden, visits.get(1));

        Cls string = new Cls();
        Cls charSequence = new Cls();
        ClassifierSymbol typeParameter = new ClassifierSymbol() {
            // A classifier that is its own original is treated as its own declaration.
            public ClassifierSymbol getOriginal() { return this; }
        };
        // Four supertypes: a class with no Java analogue, a type parameter, a class with an
        // analogue and a null classifier.
        Cls withSupertypes = new Cls(typeOf(charSequence), typeOf(typeParameter), typeOf(string), typeOf(null));
        java.lang.reflect.Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        LazyJavaClassDescriptor javaString = (LazyJavaClassDescriptor)
                ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(LazyJavaClassDescriptor.class);
        Map<ClassSymbol, LazyJavaClassDescriptor> analogues = new HashMap<>();
        analogues.put(string, javaString);
        List<?> supertypes = (List<?>) new SupertypeCollector<>(new JvmBuiltInsCustomizer(analogues)).collectSupertypes(withSupertypes);
        // Only string has an entry in the analogue map, so of the four supertypes a single result,
        // its Java descriptor, is expected.
        assertEquals(1, supertypes.size());
        assertSame(javaString, supertypes.get(0));
    }

    @Test
    public void localContainerRefusesIntrospection() {
        // Looking up a local property by index 0 gives null instead of throwing.
        assertNull(LocalDeclarationContainer.INSTANCE.getLocalProperty(0));
        // Asking for the Java class or the functions of this container throws
        // KotlinReflectionInternalError.
        assertThrows(KotlinReflectionInternalError.class, LocalDeclarationContainer.INSTANCE::getJClass);
        assertThrows(KotlinReflectionInternalError.class, () -> LocalDeclarationContainer.INSTANCE.getFunctions(new Name() { }));
    }

    /**
     * Each call makes a new NameRegistry and Ctor. Two calls with the same name therefore give
     * unequal types, and tests reuse one returned value wherever equality matters.
     */
    private static Simple simple(String name) {
        return new Simple(new Ctor(new NameRegistry(name)), false, null);
    }

    private static Object proxy(Class<?> type) {
        // The handler answers null to every interface method.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> null);
    }

    private static TypeSymbol typeOf(ClassifierSymbol classifier) {
        // The wrapped constructor has no supertypes of its own.
        SymbolConstructor constructor = constructor(classifier);
        return () -> constructor;
    }

    private static SymbolConstructor constructor(ClassifierSymbol classifier, TypeSymbol... supertypes) {
        return new SymbolConstructor() {
            // Arrays.asList gives a fixed-size view over the varargs array.
            public Collection<TypeSymbol> getSupertypes() { return Arrays.asList(supertypes); }
            public ClassifierSymbol getClassifier() { return classifier; }
        };
    }

    /** A class with its supertypes. */
    private static final class Cls implements ClassSymbol {
        final TypeSymbol[] supertypes;
        Cls(TypeSymbol... supertypes) { this.supertypes = supertypes; }
        public ClassifierSymbol getOriginal() { return this; }
        public SymbolConstructor getTypeConstructor() { return constructor(this, supertypes); }
    }

    /** A type constructor standing for one declaration, with its module's built-ins. */
    private static final class Ctor implements TypeConstructor {
        final ClassifierDescriptor declaration;
        final KotlinBuiltIns builtIns = new KotlinBuiltIns(null);
        Ctor(ClassifierDescriptor declaration) { this.declaration = declaration; }
        public ClassifierDescriptor getDeclarationDescriptor() { return declaration; }
        public boolean isDenotable() { return true; }
        public List<Parameter> getParameters() { return Collections.emptyList(); }
        /**
         * Refinement returns the same constructor.
         */
        public TypeConstructor refine(KotlinTypeRefiner kotlinTypeRefiner) { return this; }
        public Collection<KotlinTypeMarker> getSupertypes() { return Collections.emptyList(); }
        public KotlinBuiltIns getBuiltIns() { return builtIns; }
        /**
         * String.valueOf prints "null" when the declaration is null.
         */
        public String toString() { return String.valueOf(declaration); }
    }

    /** A simple type: a constructor, a nullability and annotations. */
    private static final class Simple extends SimpleType {
        final Ctor ctor;
        final boolean nullable;
        final Annotations annotations;
        Simple(Ctor ctor, boolean nullable, Annotations annotations) { this.ctor = ctor; this.nullable = nullable; this.annotations = annotations; }
        public TypeConstructor getConstructor() { return ctor; }
        public KotlinType getType() { return this; }
        public KotlinType refineType(KotlinTypeRefiner refiner) { return this; }
        public KotlinType withNullability(boolean n) { return withNullableFlag(n); }
        public KotlinType replaceAnnotations(Annotations a) { return withAnnotations(a); }
        public Simple withNullableFlag(boolean n) { return n == nullable ? this : new Simple(ctor, n, annotations); }
        public Simple withAnnotations(Annotations a) { return new Simple(ctor, nullable, a); }
        /**
         * Annotations are left out of the hash but included in equals, so equal values still hash
         * alike.
         */
        public int hashCode() { return ctor.hashCode() * 2 + (nullable ? 1 : 0); }
        public String toString() { return ctor + (nullable ? "?" : ""); }
        public boolean equals(Object o) {
            return o instanceof Simple && ((Simple) o).ctor == ctor && ((Simple) o).nullable == nullable && ((Simple) o).annotations == annotations;
        }
    }
}
