/*
 * A ViewHolder that carries a typed ADItem, assigned after construction.
 */
package adapter.delegate

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import games.my.cloud.adelegate.ADItem

class DelegateViewHolder<T : ADItem>(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var item: T
}
