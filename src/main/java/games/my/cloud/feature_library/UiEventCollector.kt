/*
 * Turns each emitted intent state into a fragment action: navigation, TV auth, reopening a game,
 * starting remote gamepad mode or opening a genre category. States that match no branch are
 * ignored.
 */
package games.my.cloud.feature_library

import app.intents.IntentState
import games.my.cloud.base.commonmodels.GameCategoryType
import kotlinx.coroutines.flow.FlowCollector

internal class UiEventCollector<T>(
    private val fragment: LibraryFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast throws ClassCastException if the flow emits anything other than an
        // IntentState, whatever T is.
        val intentState: IntentState = value as IntentState

        when {
            intentState == IntentState.Finished -> {
                fragment.navigation?.navigateTo(R.id.fr_auth_tv_code_accept)
            }

            intentState is IntentState.ErrorMessage -> {
                fragment.viewModel.authTv(intentState.text)
            }

            intentState is IntentState.PlanError -> {
                fragment.viewModel.onGameClicked(intentState.gameId)
            }

            intentState is IntentState.GameError -> {
                fragment.viewModel.onGameClicked(intentState.gameId)
            }

            intentState is IntentState.PlanSelected -> {
                fragment.startRemoteGamepadMode(
                    host = intentState.host,
                    port = intentState.port,
                    remoteGamepadMode = intentState.remoteGamepadMode
                )
            }

            intentState is IntentState.Failed -> {
                // The failed state's category is wrapped as a Genre before it is passed on.
                GameCategoryType.Genre(intentState.category).also(
                    fragment.viewModel::onCategoryAllClicked
                )
            }
        }
    }
}
