/*
 * Saves one pending IntentAction, reads it back and clears it.
 */
package app.intent

interface IntentStorage {
    fun getAction(): IntentAction?
    fun saveGamePlay(gameId: Int)
    fun clear()
    fun saveTvAuthCode(code: String)
    fun saveGameOpen(gameId: Int)
    fun saveGameCategory(category: String)
    fun saveRemoteGamepadMode(host: String, port: String, remoteGamepadMode: String)
    fun saveBuyTariff()
}
