/*
 * Stands in as the container for local declarations. Every lookup except getLocalProperty throws
 * KotlinReflectionInternalError through throwLocalIntrospectionError. getLocalProperty returns
 * null instead of throwing.
 */
package unnamed

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

object LocalDeclarationContainer : KDeclarationContainerImpl() {
    override val jClass: Class<*>
        get() = throwLocalIntrospectionError()

    override fun getProperties(name: Name): Collection<PropertyDescriptor> = throwLocalIntrospectionError()

    override fun getFunctions(name: Name): Collection<FunctionDescriptor> = throwLocalIntrospectionError()

    override fun getLocalProperty(index: Int): PropertyDescriptor? = null

    override val constructorDescriptors: Collection<ConstructorDescriptor>
        get() = throwLocalIntrospectionError()

    /**
     * The Nothing return type lets this one call serve as the body of any member, whatever its
     * declared type.
     */
    fun throwLocalIntrospectionError(): Nothing {
        throw KotlinReflectionInternalError(
            "Introspecting local functions, lambdas, anonymous functions, local variables and typealiases " +
                    "is not yet fully supported in Kotlin reflection"
        )
    }
}
