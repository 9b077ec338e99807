package ui.error

/**
 * State holder for rendering [ErrorView].
 */
class ErrorViewState(
    val view: ErrorView,
    val state: ErrorContent
)
