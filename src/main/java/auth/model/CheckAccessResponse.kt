/*
 * Holds one non-null token string and nothing else.
 */
package auth.model

data class CheckAccessResponse(
    val token: String,
)
