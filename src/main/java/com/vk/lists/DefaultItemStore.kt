package com.vk.lists

/**
 * The plain item store: items in a list; [preChangeObservers] hear of a change before it is made,
 * [observers] after.
 */
class DefaultItemStore<T> : ItemStore<T> {
    val itemList = ItemList<T>()
    val preChangeObservers = ArrayList<ItemStore.Observer>()
    override val observers: MutableList<ItemStore.Observer> = ArrayList()

    override fun getItemAt(position: Int): T = itemList[position]

    class ItemList<T> : ArrayList<T>()
}
