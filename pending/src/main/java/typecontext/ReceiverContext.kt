package typecontext

import androidx.compose.animation.core.H_2
import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.v_2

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
