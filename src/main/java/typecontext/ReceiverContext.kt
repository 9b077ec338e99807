/*
 * Receiver value for a callable descriptor, with an optional name and an optional outer receiver
 * passed to the base class as context.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Both descriptor and context may be null; context goes straight to AbstractReceiverValue.
 */
class ReceiverContext(
    private val descriptor: CallableDescriptor?,
    receiverType: KotlinType,
    override val name: Name?,
    context: ReceiverValue?
) : AbstractReceiverValue(receiverType, context), NamedContext {

    /**
     * Printing shows only the descriptor, so a null descriptor prints as "Cxt { null }".
     */
    override fun toString(): String {
        return "Cxt { $descriptor }"
    }
}
