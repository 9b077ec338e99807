/*
 * Passes a clicked game id straight to the view model's onGameClicked.
 */
package games.my.cloud.feature_library

internal class GameClickHandler(
    private val viewModel: LibraryViewModel
) : (Int) -> Unit {
    override fun invoke(gameId: Int) {
        viewModel.onGameClicked(gameId)
    }
}
