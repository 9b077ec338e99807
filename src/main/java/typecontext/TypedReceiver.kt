package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as Context
import kotlin.reflect.jvm.internal.impl.types.KotlinType as v_2

/**
 * Requires a non-null receiver type in addition to Context's members.
 */
interface TypedReceiver : Context {
    fun getReceiverType(): v_2
}
