package reflect.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2
import kotlin.reflect.jvm.internal.impl.name.FqName as c_2

public interface ClassResolver {
    /**
     * Returns null when no class matches the given id.
     */
    public fun findClass(classId: b_2): ClassDescriptor?
    public fun getClassesInPackage(packageFqName: c_2): Collection<ClassDescriptor>
    /**
     * Answers by package and name without returning a descriptor.
     */
    public fun hasClass(packageFqName: c_2, name: Name): Boolean
}
