/*
 * Started service that, on each start command, injects its repository through the application,
 * then on a background coroutine clears the game queue and cancels the unique work whose name
 * joins a fixed prefix with CurrentQueueWork.launchTime. Any failure is logged, and the service
 * stops itself either way.
 */
package games.my.cloud.feature_game_open.queue

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.work.WorkManager
import androidx.work.impl.CurrentQueueWork

import games.my.cloud.repositories.games.GamesRepository

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class CancelQueueService : Service() {

    @Inject
    lateinit var gamesRepository: GamesRepository

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        (application as CancelQueueServiceInjector).injectCancelQueueService(this)
        GlobalScope.launch {
            try {
                gamesRepository.clearQueue()
                // Only work enqueued under this exact name, including the same launchTime, is
                // cancelled.
                WorkManager.getInstance(applicationContext).cancelUniqueWork("QUEUE_GAME_WORK_NAME" + CurrentQueueWork.launchTime)
            } catch (ex: Throwable) {
                Timber.e(ex)
            } finally {
                stopSelf()
            }
        }
        // If the process is killed, the system does not restart this service.
        return START_NOT_STICKY
    }
}
