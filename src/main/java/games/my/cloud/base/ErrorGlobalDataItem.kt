/*
 * Error content with an optional title and description, both null by default.
 */
package games.my.cloud.base

data class ErrorGlobalDataItem(val title: String? = null,
                               val description: String? = null)
