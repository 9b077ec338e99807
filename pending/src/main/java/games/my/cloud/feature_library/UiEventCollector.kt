package games.my.cloud.feature_library

import app.intents.IntentState
import games.my.cloud.base.commonmodels.GameCategoryType
import kotlinx.coroutines.flow.FlowCollector

internal class UiEventCollector<T>(
    private val fragment: LibraryFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: any emitted value that is not an IntentState throws ClassCastException.
        val intentState: IntentState = value as IntentState

        // States matching no branch are ignored.
        when {
            intentState == IntentState.Finished -> {
                fragment.navigation?.navigateTo(R.id.fr_auth_tv_code_accept)
            }

            intentState is IntentState.ErrorMessage -> {
                fragment.viewModel.authTv(intentState.value)
            }

            // Plan and game errors are handled the same way, passing their value to onGameClicked.
            intentState is IntentState.PlanError -> {
                fragment.viewModel.onGameClicked(intentState.value)
            }

            intentState is IntentState.GameError -> {
                fragment.viewModel.onGameClicked(intentState.value)
            }

            intentState is IntentState.PlanSelected -> {
                fragment.startRemoteGamepadMode(
                    gameId = intentState.first,
                    planId = intentState.second,
                    streamId = intentState.third
                )
            }

            // Failed opens the genre category built from its value.
            intentState is IntentState.Failed -> {
                GameCategoryType.Genre(intentState.value).also(
                    fragment.viewModel::onCategoryAllClicked
                )
            }
        }
    }
}
