/*
 * Holds the fully qualified name of the PlatformDependent annotation.
 */
package reflect.scope

import kotlin.reflect.jvm.internal.impl.name.FqName

object WellKnownNames {
    val PLATFORM_DEPENDENT = FqName("kotlin.internal.PlatformDependent")
}
