/*
 * Receiver value for a class descriptor, with an optional name from NamedContext; its type comes
 * from the given receiver type, not from the descriptor.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Always passes null as the context argument to AbstractReceiverValue; ReceiverContext forwards one.
 */
class ClassReceiverContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val name: Name?
) : AbstractReceiverValue(receiverType, null), NamedContext {

    /**
     * The stored descriptor is read only here, so it affects printed output but not the type.
     */
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
