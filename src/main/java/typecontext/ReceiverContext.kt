package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as Context
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue as H_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as a_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as v_2

/**
 * Both descriptor and context may be null; context goes straight to H_2.
 */
class ReceiverContext(
    private val descriptor: a_2?,
    receiverType: v_2,
    override val name: f_2?,
    context: Context?
) : H_2(receiverType, context), NamedContext {

    override fun toString(): String {
        return "Cxt { $descriptor }"
    }
}
