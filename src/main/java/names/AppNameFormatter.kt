package names

/**
 * The name of an app's page on the social site: [prefix] followed by the app's id ("app7131443").
 */
object AppNameFormatter {
    @JvmStatic
    fun format(id: Int, prefix: String): String = prefix + id
}
