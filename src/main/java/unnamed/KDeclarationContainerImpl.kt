package unnamed

/** A container of declarations that reflection looks into (kotlin-reflect's KDeclarationContainerImpl, internal there). */
abstract class KDeclarationContainerImpl {
    abstract val jClass: Class<*>

    abstract fun getProperties(name: Name): Collection<PropertyDescriptor>

    abstract fun getFunctions(name: Name): Collection<FunctionDescriptor>

    abstract fun getLocalProperty(index: Int): PropertyDescriptor?

    abstract val constructorDescriptors: Collection<ConstructorDescriptor>
}
