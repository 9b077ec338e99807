/*
 * Receiver value carrying an optional name; both context classes implement it.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.name.Name

interface NamedContext : ReceiverValue {
    val name: Name?
}
