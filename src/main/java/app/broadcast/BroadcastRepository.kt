/*
 * Contract for loading broadcasts and hiding chosen messages from later loads.
 */
package app.broadcast

interface BroadcastRepository {
    suspend fun getBroadcasts(): List<RepoBroadcast>
    fun excludeBroadcast(messageId: String)
}
