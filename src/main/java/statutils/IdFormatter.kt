package statutils

/**
 * Writes an id into an event's text params.
 */
object IdFormatter {
    @JvmStatic
    fun format(id: Long): String = id.toString()
}
