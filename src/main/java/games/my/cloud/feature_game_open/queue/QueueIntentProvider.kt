/*
 * Supplies pending intents for notification taps, keyed by a string or an integer id.
 */
package games.my.cloud.feature_game_open.queue

import android.app.PendingIntent

interface QueueIntentProvider {
    fun createPlayIntent(gameId: String): PendingIntent
    fun createGameIntent(gameId: Int): PendingIntent
}
