package typecontext

import kotlin.reflect.jvm.internal.impl.name.f_2

interface NamedContext : Context {
    /**
     * Nullable; both receiver contexts take it directly from their constructor.
     */
    val name: f_2?
}
