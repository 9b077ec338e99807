package binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import games.my.cloud.adelegate.ADItem

/**
 * View holder of a view-binding adapter delegate: holds the bound item and the callbacks the
 * delegate's init block sets for bind and unbind.
 */
class AdapterItem<T : ADItem, VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    lateinit var item: T
    var bindCallback: (() -> Unit)? = null
    var unbindCallback: (() -> Unit)? = null

    /** Sets what runs each time an item is bound to this holder. */
    fun bind(block: () -> Unit) {
        bindCallback = block
    }
}
