/*
 * Declares hooks that supply extra functions, constructors, supertypes and nested class names for
 * a class descriptor. Functions are looked up by name, while the other hooks take only the class.
 * EmptyProvider is the no-op implementation: each of its four hooks returns an empty list, so code
 * that uses it sees nothing added to any class.
 */
package reflect.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

public interface ExtraMembersProvider {
    public fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>
    public fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>
    public fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>
    public fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Has no state, so any number of callers can share the single instance.
     */
    object EmptyProvider: ExtraMembersProvider {
        override fun getFunctions(
            name: Name,
            classDescriptor: ClassDescriptor
        ): Collection<SimpleFunctionDescriptor> = emptyList()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> = emptyList()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> = emptyList()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}
