package widget

import androidx.recyclerview.widget.RecyclerView

/**
 * A view that shows a list through an adapter of its own.
 */
interface AdapterHostView {
    val adapter: RecyclerView.Adapter<*>?
}
