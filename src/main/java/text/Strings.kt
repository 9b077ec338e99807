package text

/**
 * Builds a short string in a buffer sized for it.
 */
object Strings {
    /**
     * [what] names the value in the error raised if the result is null.
     */
    fun build(capacity: Int, text: String, what: String): String =
        checkNotNull(StringBuilder(capacity).append(text).toString()) { "$what must not be null" }
}
