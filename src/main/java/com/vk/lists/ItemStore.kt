package com.vk.lists

/**
 * Holds a list's items for DataAdapter; the adapters showing them watch it through [observers].
 */
interface ItemStore<T> {
    val observers: MutableList<Observer>

    /** The item at [position]. */
    fun getItemAt(position: Int): T

    /**
     * Told of a change: [a] when every item may have changed, [f] when count items from index
     * were removed.
     */
    interface Observer {
        fun a()
        fun f(index: Int, count: Int)
    }
}
