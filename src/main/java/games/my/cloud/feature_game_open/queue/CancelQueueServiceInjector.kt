/*
 * Implemented by the application to fill CancelQueueService's injected fields before it uses them.
 */
package games.my.cloud.feature_game_open.queue

import androidx.annotation.Keep

@Keep
interface CancelQueueServiceInjector {
    fun injectCancelQueueService(target: CancelQueueService)
}
