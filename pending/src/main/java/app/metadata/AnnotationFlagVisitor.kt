package app.metadata

import kotlin.jvm.internal.F_2
import kotlin.reflect.jvm.internal.impl.load.java.u_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.o_2
import kotlin.reflect.jvm.internal.impl.name.b_2
import source.AnnotationSource

/**
 * flag.a is only ever set to true here, so a reused flag stays raised.
 */
class AnnotationFlagVisitor(private val flag: F_2) : o_2.c_2 {
    // Raises the flag once the u_2.b annotation is visited; arguments are not visited
    override fun b(name: b_2, source: AnnotationSource): o_2.a_2? {
        if (name == u_2.b) {
            flag.a = true
        }
        return null
    }

    override fun a() {}
}
