/*
 * Receiver value that can also expose the class descriptor it stands for; ClassTypeHolder
 * implements it.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassDescriptorHolder : ReceiverValue {
    fun getClassDescriptor(): ClassDescriptor
}
