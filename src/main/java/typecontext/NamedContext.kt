package typecontext

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as Context
import kotlin.reflect.jvm.internal.impl.name.Name as f_2

interface NamedContext : Context {
    /**
     * Nullable; both receiver contexts take it directly from their constructor.
     */
    val name: f_2?
}
