package ui.error

/**
 * A view showing an error; its [state] holds the view and what it shows.
 */
interface ErrorView {
    val state: ErrorViewState
}
