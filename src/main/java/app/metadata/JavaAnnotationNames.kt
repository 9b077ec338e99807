package app.metadata

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames as v_2
import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2

object JavaAnnotationNames {
    /**
     * LinkedHashSet keeps the listed order and drops duplicate names.
     */
    val names: LinkedHashSet<b_2> = listOf(
        v_2.METADATA_FQ_NAME,
        v_2.JETBRAINS_NOT_NULL_ANNOTATION,
        v_2.JETBRAINS_NULLABLE_ANNOTATION,
        v_2.TARGET_ANNOTATION,
        v_2.RETENTION_ANNOTATION,
        v_2.DOCUMENTED_ANNOTATION
    ).mapTo(LinkedHashSet()) { b_2.topLevel(it) }

    val targetAnnotation: b_2 = b_2.topLevel(v_2.REPEATABLE_ANNOTATION)
}
