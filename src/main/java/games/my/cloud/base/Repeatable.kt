package games.my.cloud.base

interface Repeatable<T> {
    fun repeatLast()
    fun forceUpdate()
    fun hasRepeatableEvent(): Boolean
}
