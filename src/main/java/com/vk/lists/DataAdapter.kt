/*
 * A RecyclerView adapter whose item count and edits come from an item store, a DefaultItemStore
 * unless one is given. Clearing and removal tell the store's pre-change observers before the list
 * changes and its observers after. The init block registers an ItemStoreObserver on the store, and
 * the adapter tracks the RecyclerView it is attached to.
 */
package com.vk.lists

import androidx.recyclerview.widget.RecyclerView

abstract class DataAdapter<T, VH : RecyclerView.ViewHolder>(store: ItemStore<T>?) :
    RecyclerView.Adapter<VH>(), ClearableList {
    var recyclerView: RecyclerView? = null

    /**
     * A null store falls back to a new DefaultItemStore, so store is never null.
     */
    val store: ItemStore<T> = if (store != null) store else DefaultItemStore()

    constructor() : this(DefaultItemStore<T>())

    override fun clear() {
        // clear, list, removeItem and getItemCount all require a DefaultItemStore; any other
        // ItemStore makes this cast throw ClassCastException.
        val defaultStore = store as DefaultItemStore<T>
        // Observers are notified both before and after the list changes
        for (observer in defaultStore.preChangeObservers) {
            observer.a()
        }
        defaultStore.itemList.clear()
        val observers = defaultStore.observers
        for (i in 0 until observers.size) {
            observers[i].a()
        }
    }

    val list: DefaultItemStore.ItemList<T>
        get() = (store as DefaultItemStore<T>).itemList

    fun removeItem(t: T) {
        val defaultStore = store as DefaultItemStore<T>
        // EqualsPredicate matches nulls too, so removeItem(null) removes the first null entry.
        val predicate: (T?) -> Boolean = EqualsPredicate(t)
        val itemList = defaultStore.itemList
        // Only the first match is removed: for [a, b, a], removeItem(a) removes index 0 and
        // notifies f(0, 1); with no match, nothing changes and no observer is called.
        var index = -1
        for (i in 0 until itemList.size) {
            if (predicate(itemList[i])) {
                index = i
                break
            }
        }
        if (index >= 0) {
            for (observer in defaultStore.preChangeObservers) {
                observer.f(index, 1)
            }
            itemList.removeAt(index)
            val observers = defaultStore.observers
            for (i in 0 until observers.size) {
                observers[i].f(index, 1)
            }
        }
    }

    override fun getItemCount(): Int {
        return (store as DefaultItemStore<T>).itemList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Only a detach from the tracked RecyclerView clears it, so a stale detach from another
        // view keeps the current one.
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so store is already set here; the contains
     * check skips adding when an equal observer is already registered.
     */
    init {
        val dataObserverProxy: DataObserverProxy<T> = DataObserverProxy<T>()
        val observer: ItemStoreObserver<T> = ItemStoreObserver<T>(this, dataObserverProxy)
        val observers = this.store.observers
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }
}
