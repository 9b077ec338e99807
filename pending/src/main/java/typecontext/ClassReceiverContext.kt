package typecontext

import androidx.compose.animation.core.H_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.v_2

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
