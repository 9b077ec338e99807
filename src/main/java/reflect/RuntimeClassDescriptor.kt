package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as L
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass as r_2

interface RuntimeClassDescriptor : L {
    /**
     * Adds access to the r_2 structure beside what L provides.
     */
    fun getKotlinClass(): r_2
}
