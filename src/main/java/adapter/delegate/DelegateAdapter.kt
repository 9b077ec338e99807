/*
 * A RecyclerView adapter that owns its own list of ADItem and hands view-type lookup, holder
 * creation, binding and recycling to a DelegateManager filled with the constructor's delegates.
 * Each delegate's view type is its index among those arguments. The list changes through replace,
 * which diffs the old and new lists and dispatches fine-grained updates, or through replaceHard,
 * which resets the whole view.
 */
package adapter.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import games.my.cloud.adelegate.ADItem

abstract class DelegateAdapter(
        vararg delegates: ItemDelegate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegateManager = DelegateManager()

    init {
        delegates.forEach {
            // Keys follow registration order (0, 1, 2, …), so the first delegate passed in owns
            // view type 0.
            delegateManager.delegates.append(delegateManager.delegates.size(), it)
        }
    }

    private val items: ArrayList<ADItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getViewType(items[position])
    }

    fun getItems(): List<ADItem> = items

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.bindViewHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.delegates.get(viewType)?.onCreateViewHolder(parent)
                ?: throw IllegalStateException("cannot create VH")
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewType = holder.itemViewType
        // The holder's stored view type leads back to the delegate that created it, so that same
        // delegate unbinds it.
        delegateManager.delegates.get(viewType)?.onUnBindViewHolder(holder)
    }

    open fun replace(newList: List<ADItem>) {
        // A copy is taken before clearing; otherwise the diff would compare against an already
        // emptied list.
        val oldList = items.toMutableList()
        items.clear()
        items.addAll(newList)
        val diffCallback = diffCallback(oldList, newList)
        // calculateDiff runs synchronously on the calling thread, so large lists cost time here.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }


    fun replaceHard(newList: List<ADItem>) {
        this.items.clear()
        this.items.addAll(newList)
        this.notifyDataSetChanged()
    }

    /**
     * Override this to change how items are compared; the default asks the items themselves.
     */
    open fun diffCallback(oldList: List<ADItem>, newList: List<ADItem>): DiffUtil.Callback =
            ItemDiffCallback(oldList, newList)
}
