package collections

/** Holds an array; [EMPTY] is a shared instance whose array is empty. */
class EmptyObjectArray<E> {

    @JvmField
    var elements: Array<E?>? = null

    /**
     * EMPTY is constructed with null elements, like any new instance; this block gives it a
     * zero-length array.
     */
    companion object {
        @JvmField
        val EMPTY: EmptyObjectArray<Any> = EmptyObjectArray<Any>()

        init {
            EMPTY.elements = arrayOfNulls<Any>(0)
        }
    }
}
