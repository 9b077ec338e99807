/*
 * Decides, for a given class, whether a deserialized function member is accepted. AcceptAll lets
 * every member through. NotPlatformDependent checks the member's annotations against
 * WellKnownNames.PLATFORM_DEPENDENT.
 */
package reflect.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedSimpleFunctionDescriptor

public interface MemberFilter {
    public fun accept(classDescriptor: ClassDescriptor, member: DeserializedSimpleFunctionDescriptor): Boolean

    object AcceptAll: MemberFilter {
        override fun accept(
            classDescriptor: ClassDescriptor,
            member: DeserializedSimpleFunctionDescriptor
        ): Boolean = true
    }

    /**
     * Rejects a member whose annotations hold PLATFORM_DEPENDENT.
     */
    object NotPlatformDependent: MemberFilter {
        /**
         * The class descriptor is ignored here, and only the member's own annotations decide the
         * result.
         */
        override fun accept(
            classDescriptor: ClassDescriptor,
            member: DeserializedSimpleFunctionDescriptor
        ): Boolean = !member.annotations.hasAnnotation(WellKnownNames.PLATFORM_DEPENDENT)
    }
}
