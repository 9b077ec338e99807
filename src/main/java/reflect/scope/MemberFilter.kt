package reflect.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedSimpleFunctionDescriptor as i_2

public interface MemberFilter {
    public fun accept(classDescriptor: ClassDescriptor, member: i_2): Boolean

    /**
     * Lets every member through.
     */
    object AcceptAll: MemberFilter {
        override fun accept(
            classDescriptor: ClassDescriptor,
            member: i_2
        ): Boolean = true
    }

    /**
     * Rejects a member whose annotations hold PLATFORM_DEPENDENT.
     */
    object NotPlatformDependent: MemberFilter {
        override fun accept(
            classDescriptor: ClassDescriptor,
            member: i_2
        ): Boolean = !member.annotations.hasAnnotation(WellKnownNames.PLATFORM_DEPENDENT)
    }
}
