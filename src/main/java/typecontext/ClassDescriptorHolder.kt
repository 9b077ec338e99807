package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as Context
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as d_2

interface ClassDescriptorHolder : Context {
    /**
     * Must return non-null; ClassTypeHolder returns its constructor argument.
     */
    fun getClassDescriptor(): d_2
}
