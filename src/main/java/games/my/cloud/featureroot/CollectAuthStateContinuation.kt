package games.my.cloud.featureroot

import games.my.cloud.authflow.AuthWorkflow

/*
Collects AuthWorkflow auth states of RootViewModel
and passes each of them to the given collector
 */
private suspend fun RootViewModel.collectAuthState(
    authStateCollector: suspend (AuthWorkflow.AuthState) -> Unit,
) {
    // Suspends for as long as the flow emits; returns only on completion or cancellation.
    authWorkflow.state.collect {
        authStateCollector(it)
    }
}
