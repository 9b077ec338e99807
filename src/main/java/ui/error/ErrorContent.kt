package ui.error

/**
 * What an [ErrorView] shows: a title and a message.
 */
data class ErrorContent(
    val title: CharSequence?,
    val message: CharSequence?
)
