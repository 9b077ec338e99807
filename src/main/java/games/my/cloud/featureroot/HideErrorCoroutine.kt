package games.my.cloud.featureroot

// Work done by the coroutine that RootViewModel.hideError launches: drops the shown error and its actions.
class HideErrorCoroutine(
    private val viewModel: RootViewModel
) {
    fun invokeSuspend() {
        viewModel.mutableError.value = null
        // Actions go too, so the next error never inherits actions from this one.
        viewModel.pendingActions.clear()
    }
}
