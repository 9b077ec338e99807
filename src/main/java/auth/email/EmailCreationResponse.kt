/*
 * Holds a status flag with an optional reason string and an optional list of suggestion strings.
 */
package auth.email

data class EmailCreationResponse(
    val status: Boolean,
    val reason: String?,
    val suggestions: List<String>?
)
