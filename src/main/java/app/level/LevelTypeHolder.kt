/*
 * Holds one shared key under which DeprecationCausedByFunctionNInfo is stored as user data on
 * callable descriptors.
 */
package app.level

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.DeprecationCausedByFunctionNInfo

object LevelTypeHolder {
    @JvmField
    val key = object : CallableDescriptor.UserDataKey<DeprecationCausedByFunctionNInfo> {}
}
