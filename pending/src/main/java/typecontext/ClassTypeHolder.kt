package typecontext

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.v_2

class ClassTypeHolder(private val classDescriptor: d_2) :
    Context, ClassDescriptorHolder {
    private val duplicateDescriptor: d_2 = classDescriptor

    /**
     * Equality and hashCode both rest only on classDescriptor, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        val otherClassType = other as? ClassTypeHolder
        val otherDescriptor = otherClassType?.classDescriptor

        return classDescriptor == otherDescriptor
    }

    override val type: v_2
        get() = classDescriptor.u()

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun getClassDescriptor(): d_2 = classDescriptor

    override fun toString(): String {
        val defaultType = classDescriptor.u()
        return "Class{$defaultType}"
    }
}
