package app.metadata

import kotlin.reflect.jvm.internal.impl.load.java.v_2
import kotlin.reflect.jvm.internal.impl.name.b_2

object JavaAnnotationNames {
    /**
     * LinkedHashSet keeps the listed order and drops duplicate names.
     */
    val names: LinkedHashSet<b_2> = listOf(
        v_2.a,
        v_2.h,
        v_2.i,
        v_2.c,
        v_2.d,
        v_2.f
    ).mapTo(LinkedHashSet()) { b_2.j(it) }

    val targetAnnotation: b_2 = b_2.j(v_2.g)
}
