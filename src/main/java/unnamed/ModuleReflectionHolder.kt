/*
 * Holds three optional reflection Method handles. cachedMethods starts null and can be assigned by
 * callers, while EMPTY is a shared instance whose three handles are all null.
 */
package unnamed

import java.lang.reflect.Method

object ModuleReflectionHolder {
    @kotlin.jvm.JvmField
    var cachedMethods: ModuleMethods? = null

    @kotlin.jvm.JvmField
    val EMPTY: ModuleMethods = ModuleMethods(getModuleMethod = null, getDescriptorMethod = null, nameMethod = null)

    class ModuleMethods(@kotlin.jvm.JvmField val getModuleMethod: Method?,
                        @kotlin.jvm.JvmField val getDescriptorMethod: Method?,
                        @kotlin.jvm.JvmField val nameMethod: Method?)
}
