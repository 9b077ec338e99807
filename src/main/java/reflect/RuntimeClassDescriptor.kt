package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass

interface RuntimeClassDescriptor : ClassDescriptor {
    /**
     * Adds access to the ReflectJavaClass structure beside what ClassDescriptor provides.
     */
    fun getKotlinClass(): ReflectJavaClass
}
