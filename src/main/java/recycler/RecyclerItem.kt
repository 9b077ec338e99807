package recycler

/**
 * A row of a recycler list; its id tells rows apart when two lists are compared.
 */
abstract class RecyclerItem {
    open fun getItemId(): Long = 0
}
