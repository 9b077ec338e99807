package app.level

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.load.java.g

object LevelTypeHolder {
    @JvmField
    val key = object : a_2.a_3<g> {}
}
