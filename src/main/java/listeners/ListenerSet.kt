package listeners

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Listeners of one kind of result; [dispatch] hands a result to each listener registered at that
 * moment.
 */
class ListenerSet<T> {

    private val listeners = CopyOnWriteArraySet<(T) -> Unit>()

    fun add(listener: (T) -> Unit) {
        listeners.add(listener)
    }

    fun remove(listener: (T) -> Unit) {
        listeners.remove(listener)
    }

    fun dispatch(result: T) {
        listeners.forEach { it(result) }
    }
}
