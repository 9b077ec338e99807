package typecontext

import kotlin.reflect.jvm.internal.impl.descriptors.d_2

interface ClassDescriptorHolder : Context {
    /**
     * Must return non-null; ClassTypeHolder returns its constructor argument.
     */
    fun getClassDescriptor(): d_2
}
