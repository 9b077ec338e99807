/*
 * Wraps a class descriptor as a receiver whose type is the class's default type; equality, hashing
 * and printing all derive from the descriptor.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassTypeHolder(private val classDescriptor: ClassDescriptor) :
    ReceiverValue, ClassDescriptorHolder {
    private val duplicateDescriptor: ClassDescriptor = classDescriptor

    /**
     * Anything that is not a ClassTypeHolder yields a null descriptor, which compares unequal to
     * the non-null stored one.
     */
    override fun equals(other: Any?): Boolean {
        val otherClassType = other as? ClassTypeHolder
        val otherDescriptor = otherClassType?.classDescriptor

        return classDescriptor == otherDescriptor
    }

    override fun getType(): KotlinType = classDescriptor.defaultType

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun getClassDescriptor(): ClassDescriptor = classDescriptor

    override fun toString(): String {
        val defaultType = classDescriptor.defaultType
        return "Class{$defaultType}"
    }
}
