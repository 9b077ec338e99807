/*
 * Finds class descriptors by ClassId, with a nullable result, lists the classes in a package, or
 * checks whether a package contains a name.
 */
package reflect.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

public interface ClassResolver {
    public fun findClass(classId: ClassId): ClassDescriptor?
    public fun getClassesInPackage(packageFqName: FqName): Collection<ClassDescriptor>
    public fun hasClass(packageFqName: FqName, name: Name): Boolean
}
