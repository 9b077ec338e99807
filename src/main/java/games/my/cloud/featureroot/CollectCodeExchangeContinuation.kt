package games.my.cloud.featureroot

import kotlinx.coroutines.CoroutineScope

/*
Runs the code exchange block within the receiving coroutine scope
 */
private suspend fun CoroutineScope.collectCodeExchange(
    exchangeBlock: suspend CoroutineScope.() -> Unit,
) {
    // Coroutines the block launches belong to the receiver scope and are not awaited here.
    exchangeBlock()
}
