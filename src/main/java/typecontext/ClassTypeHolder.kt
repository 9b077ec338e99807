package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as Context
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as v_2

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

    override fun getType(): v_2 = classDescriptor.defaultType

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun getClassDescriptor(): d_2 = classDescriptor

    override fun toString(): String {
        val defaultType = classDescriptor.defaultType
        return "Class{$defaultType}"
    }
}
