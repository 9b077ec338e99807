package reflect.scope

import kotlin.reflect.jvm.internal.impl.name.FqName as c_2

object WellKnownNames {
    /**
     * Fully qualified name that NotPlatformDependent checks member annotations against.
     */
    val PLATFORM_DEPENDENT = c_2("kotlin.internal.PlatformDependent")
}
