package app.metadata

import kotlin.jvm.internal.Ref.BooleanRef as F_2
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi as u_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass as o_2
import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as AnnotationSource

/**
 * flag.element is only ever set to true here, so a reused flag stays raised.
 */
class AnnotationFlagVisitor(private val flag: F_2) : o_2.AnnotationVisitor {
    // Raises the flag once the container meta-annotation is visited; arguments are not visited
    override fun visitAnnotation(name: b_2, source: AnnotationSource): o_2.AnnotationArgumentVisitor? {
        if (name == u_2.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
            flag.element = true
        }
        return null
    }

    override fun visitEnd() {}
}
