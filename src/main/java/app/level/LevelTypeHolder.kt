package app.level

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as a_2
import kotlin.reflect.jvm.internal.impl.load.java.DeprecationCausedByFunctionNInfo as g

object LevelTypeHolder {
    @JvmField
    val key = object : a_2.UserDataKey<g> {}
}
