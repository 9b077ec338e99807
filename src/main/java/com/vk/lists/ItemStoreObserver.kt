package com.vk.lists

/**
 * Passes the store's changes on to the adapter, so its RecyclerView redraws the rows.
 */
internal class ItemStoreObserver<T>(
    private val adapter: DataAdapter<T, *>,
    private val proxy: DataObserverProxy<T>
) : ItemStore.Observer {
    override fun a() {
        adapter.notifyDataSetChanged()
    }

    override fun f(index: Int, count: Int) {
        adapter.notifyItemRangeRemoved(index, count)
    }
}
