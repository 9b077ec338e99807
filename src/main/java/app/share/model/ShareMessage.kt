/*
 * Holds the text to share and an optional user id.
 */
package app.share.model

data class ShareMessage(
    val userId: Long?,
    val text: String
)
