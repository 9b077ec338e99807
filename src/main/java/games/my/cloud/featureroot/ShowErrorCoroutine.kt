package games.my.cloud.featureroot

import games.my.cloud.base.ErrorGlobalTypes

// Work done by the coroutine that RootViewModel.showError launches.
class ShowErrorCoroutine(
    private val viewModel: RootViewModel,
    private val errorType: ErrorGlobalTypes,
    private val key: String,
    private val action: suspend () -> Unit
) {
    fun invokeSuspend() {

        val currentError = viewModel.mutableError.value
        val actions = viewModel.pendingActions
        // Actions kept for another error type are dropped
        if (currentError != errorType) {
            actions.clear()
        }
        // A repeated key replaces its earlier action; for the same error type, actions under other
        // keys stay alongside it.
        actions[key] = action
        // Set after the action is stored.
        viewModel.mutableError.value = errorType
    }
}
