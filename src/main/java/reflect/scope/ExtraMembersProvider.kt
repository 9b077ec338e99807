package reflect.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as K_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor as c_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType as v_2

/**
 * Lookups keyed by class descriptor; functions are also filtered by name.
 */
public interface ExtraMembersProvider {
    public fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<K_2>
    public fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>
    public fun getSupertypes(classDescriptor: ClassDescriptor): Collection<v_2>
    public fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Default provider: every lookup returns an empty list, so callers receive no extra members.
     */
    object EmptyProvider: ExtraMembersProvider {
        override fun getFunctions(
            name: Name,
            classDescriptor: ClassDescriptor
        ): Collection<K_2> = emptyList()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2> = emptyList()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<v_2> = emptyList()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}
