package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Requires a non-null receiver type in addition to ReceiverValue's members.
 */
interface TypedReceiver : ReceiverValue {
    fun getReceiverType(): KotlinType
}
