/*
 * Defaults to disabled with no API methods, and DEFAULT holds that state.
 */
package app.config.owner

data class XOwnerConfig(
    val isEnabled: Boolean = false,
    val apiMethods: Set<String> = emptySet()
) {
    companion object {
        @JvmField
        val DEFAULT = XOwnerConfig()
    }
}
