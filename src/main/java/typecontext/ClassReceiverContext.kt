package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue as H_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as v_2

/**
 * Always passes null as the context argument to H_2; ReceiverContext forwards one.
 */
class ClassReceiverContext(
    private val classDescriptor: d_2,
    receiverType: v_2,
    override val name: f_2?
) : H_2(receiverType, null), NamedContext {

    override fun toString(): String {
        // Prints the type before the descriptor, unlike ReceiverContext.
        return "$type: Ctx { $classDescriptor }"
    }
}
