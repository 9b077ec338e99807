package helpers

object ComposeNodeHelper {
    /** The message [prefix] followed by [value]. */
    @JvmStatic
    fun describe(value: Int, prefix: String): String = prefix + value
}
