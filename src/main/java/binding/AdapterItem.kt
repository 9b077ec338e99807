package binding

import android.content.Context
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
    // Some init blocks set the callbacks as onBind/onUnbind, others call onBind { }.
    var onBind: (() -> Unit)?
        get() = bindCallback
        set(value) { bindCallback = value }
    var onUnbind: (() -> Unit)?
        get() = unbindCallback
        set(value) { unbindCallback = value }
    val context: Context get() = binding.root.context

    /** Sets what each bind of this holder does, reading [item] and [binding]. */
    fun onBind(block: () -> Unit) {
        bindCallback = block
    }

    /** Sets what runs each time an item is bound to this holder. */
    fun bind(block: () -> Unit) {
        bindCallback = block
    }
}
