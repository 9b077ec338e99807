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

    /** The bind callback under the name the settings rows set it by. */
    var onBind: (() -> Unit)? by this::bindCallback
    val context: Context get() = binding.root.context

    fun bind(block: () -> Unit) {
        bindCallback = block
    }
}
