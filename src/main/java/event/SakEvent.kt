package event

/**
 * A stats event handed to Stat: whether its save is waited for and whether it is switched on.
 */
interface SakEvent {
    val storeImmediately: Boolean
    val isEnabled: Boolean

    /** A blocking event's save is waited for by the sender. */
    fun isBlocking(): Boolean = storeImmediately

    /** Persistent events go to the product tables, the others to the benchmark ones. */
    fun shouldPersist(): Boolean = true
}
