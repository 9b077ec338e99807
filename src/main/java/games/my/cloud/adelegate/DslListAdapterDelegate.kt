/*
 * Adapter delegate that inflates a fixed layout into a DelegateViewHolder, runs a setup block once
 * per created holder, and on bind only stores the item; the on predicate picks which items it
 * serves.
 */
package games.my.cloud.adelegate

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import adapter.delegate.DelegateViewHolder
import android.view.LayoutInflater

class DslListAdapterDelegate<T : ADItem>(
  @LayoutRes private val layout: Int,
  private val on: (ADItem) -> Boolean,
  private val initBlock: DelegateViewHolder<T>.() -> Unit
) : ListItemAdapterDelegate<T, DelegateViewHolder<T>>() {

  override fun isForViewType(item: ADItem): Boolean = on(item)

  override fun onUnBindViewHolderTyped(holder: DelegateViewHolder<T>) {
  }

  override fun onBindViewHolderTyped(holder: DelegateViewHolder<T>, item: T) {
    holder.item = item
  }

  override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder<T> {
    val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
    // initBlock runs at creation, not per bind, so code there must read holder.item when it later
    // runs.
    return DelegateViewHolder<T>(view).apply(initBlock)
  }
}
