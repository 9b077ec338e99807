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
    // Init blocks set the callbacks as onBind/onUnbind; the delegate reads them as bindCallback/unbindCallback.
    var onBind: (() -> Unit)? = null
    var onUnbind: (() -> Unit)? = null
    val bindCallback get() = onBind
    val unbindCallback get() = onUnbind
}
