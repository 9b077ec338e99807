package filters

/**
 * Filters applied to the string fields of stat events before they are written.
 */
object StringFilters {

    /** Cuts a value to at most [length] characters; null stays null. */
    @JvmStatic
    fun maxLength(length: Int): (String?) -> String? = { it?.take(length) }
}
