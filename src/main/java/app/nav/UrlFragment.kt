/*
 * Wraps one nullable string and gives it data-class equality.
 */
package app.nav

data class UrlFragment(
    val value: String?
)
