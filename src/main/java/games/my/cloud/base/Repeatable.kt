/*
 * Declares how an event of type T is stored, replayed and force-updated.
 */
package games.my.cloud.base

interface Repeatable<T> {
    fun makeRepeatable(event: T)
    fun repeatLast()
    fun forceUpdate()
    fun hasRepeatableEvent(): Boolean
}
