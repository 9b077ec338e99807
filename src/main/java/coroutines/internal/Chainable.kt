package coroutines.internal

/**
 * An entity, usually a continuation, that can be linked in a chain.
 */
interface Chainable {
    /**
     * Returns the next element in the [Chainable] chain.
     */
    fun unwrap(): Chainable?
}
