/*
 * Delegate whose holders wrap a view binding from the given factory; initBlock runs once per
 * holder, bind stores the item then runs the holder's bind callback, and unbind runs its unbind
 * callback.
 */
package games.my.cloud.adelegate.vb

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import binding.AdapterItem
import games.my.cloud.adelegate.ADItem
import games.my.cloud.adelegate.ListItemAdapterDelegate

class DslListAdapterDelegateVB<T : ADItem, VB : ViewBinding>(
  private val viewBinding: (ViewGroup) -> VB,
  private val on: (ADItem) -> Boolean,
  private val initBlock: AdapterItem<T, VB>.() -> Unit
) : ListItemAdapterDelegate<T, AdapterItem<T, VB>>() {

  override fun isForViewType(item: ADItem): Boolean = on(item)

  override fun onBindViewHolderTyped(holder: AdapterItem<T, VB>, item: T) {
    // Set first so bindCallback sees the new item.
    holder.item = item
    holder.bindCallback?.invoke()
  }

  override fun onCreateViewHolder(parent: ViewGroup): AdapterItem<T, VB> =
    AdapterItem<T, VB>(viewBinding(parent)).apply(initBlock)

  override fun onUnBindViewHolderTyped(holder: AdapterItem<T, VB>) {
    holder.unbindCallback?.invoke()
  }
}
