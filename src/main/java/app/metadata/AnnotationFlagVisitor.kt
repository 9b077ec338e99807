package app.metadata

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

/**
 * flag.element is only ever set to true here, so a reused flag stays raised.
 */
class AnnotationFlagVisitor(private val flag: BooleanRef) : KotlinJvmBinaryClass.AnnotationVisitor {
    // Raises the flag once the container meta-annotation is visited; arguments are not visited
    override fun visitAnnotation(name: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        if (name == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
            flag.element = true
        }
        return null
    }

    override fun visitEnd() {}
}
