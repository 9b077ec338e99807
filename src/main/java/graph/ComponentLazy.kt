package graph

/** A component made on first read and kept. */
class ComponentLazy(initializer: () -> Any) : Lazy<Any> by lazy(initializer)

/** A provider: each read makes the component again. */
class ComponentProvider(private val initializer: () -> Any) : Lazy<Any> {
    override val value: Any get() = initializer()

    override fun isInitialized(): Boolean = false
}
