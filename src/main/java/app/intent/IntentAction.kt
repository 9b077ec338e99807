/*
 * Lists the deferred actions that can be stored and replayed later, each carrying just the data it
 * needs.
 */
package app.intent

sealed class IntentAction {
    data class GamePlay(val gameId: Int) : IntentAction()
    data class GameOpen(val gameId: Int) : IntentAction()
    data class GameCategoryOpen(val category: String) : IntentAction()
    data class TVAuth(val code: String) : IntentAction()
    data class RemoteGamepadMode(val host: String, val port: String, val remoteGamepadMode: String) : IntentAction()
    object BuyTariff : IntentAction()
}
