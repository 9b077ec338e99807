/*
 * Polls the games repository in a loop until the queue for a game is decided or the work is
 * stopped. Each pass publishes the queue position, state, game name, launcher id and played
 * minutes as progress, and stores the latest result in the process-wide queueSnapshot. ALLOWED
 * ends with success and the game id as output. CANCELLED ends with failure, after a notification
 * if the app is in the background. Any other or missing status promotes the work to a foreground
 * notification showing the position, and polling goes on. The lateinit fields must be assigned
 * before doWork runs.
 */
package games.my.cloud.feature_game_open.queue

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.impl.CurrentQueueWork
import androidx.work.workDataOf
import games.my.cloud.R
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.repositories.games.QueueStatus
import games.my.cloud.repositories.games.RepoQueue
import kotlinx.coroutines.delay

class GameQueueWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context.applicationContext, parameters) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Read once, on first use, from the input data, and 0 when no gameId was passed.
     */
    private val gameId by lazy { inputData.getInt("gameId", 0) }

    lateinit var gamesRepository: GamesRepository

    lateinit var queuePendingIntent: QueueIntentProvider

    lateinit var resources: Resources

    /**
     * Only a success carries output data: the game id, under the same key it was read from.
     */
    override suspend fun doWork(): Result {
        return if (checkQueue())
            Result.success(workDataOf("gameId" to gameId))
        else
            Result.failure()
    }

    private suspend fun checkQueue(): Boolean {
        // Starts at 100, so a failed first pass waits 7000 ms. A failed pass does not reset it, so
        // later failures reuse the last position read.
        var queuePosition = 100
        // -256: the worker has not been stopped
        while (stopReason == -256) {
            // null keeps polling, true or false ends the check with that result
            val queueResult: Boolean? = try {
                val gameQueue = gamesRepository.loadGames()
                // A missing queue value counts as position 0, which selects the shortest delay.
                queuePosition = gameQueue.queue?.toInt() ?: 0

                // QueueState falls back to DENIED when the status is null, so observers still get
                // a state name.
                setProgress(
                    workDataOf(
                        "Queue" to gameQueue.queue,
                        "QueueState" to (gameQueue.status?.name ?: "DENIED"),
                        "GameName" to gameQueue.gameName,
                        "GameLauncherId" to gameQueue.gameLauncherId,
                        "PlayedMinutes" to gameQueue.playedMinutes
                    )
                )
                // Overwritten after every successful load, so any reader in the process sees the
                // newest queue data.
                queueSnapshot = Pair(first = CurrentQueueWork.launchTime, second = gameQueue)
                // A null status matches no named case and falls into the polling branch.
                when (gameQueue.status) {
                    QueueStatus.CANCELLED -> {
                        val processInfo = ActivityManager.RunningAppProcessInfo()
                        ActivityManager.getMyMemoryState(processInfo)
                        // notify only while the app is neither in the foreground nor visible
                        if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                            processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                        ) {
                            showQueueNotification()
                        }
                        false
                    }
                    QueueStatus.ALLOWED -> true
                    else -> {
                        // Rebuilt on every pass so the ongoing notification shows the current
                        // position.
                        val foreground = createForegroundInfo(queuePosition)
                        setForeground(foreground)
                        null
                    }
                }
            } catch (t: Throwable) {
                // a failed check is retried after the delay
                null
            }

            // The interval shrinks as the game nears the front: 150 gives 10000 ms, 50 gives 7000,
            // 10 gives 3000, and 2 or 0 give 1000. Exactly 100 is not above 100, so it gets 7000.
            val delayTime = when {
                queuePosition > 100 -> 10_000
                queuePosition > 20 -> 7000
                queuePosition < 3 -> 1000
                else -> 3000
            }

            // The wait also runs before a decided result is returned, so success or failure is
            // reported one interval after the load that decided it.
            delay(delayTime.toLong())
            if (queueResult != null) {
                return queueResult
            }
        }
        // Reached only once a stop reason is set, and a stop counts as failure.
        return false
    }

    private fun showQueueNotification() {
        val channelId = applicationContext.getString(R.string.game_queue_channel_id)
        val title = applicationContext.getString(R.string.game_queue_notification_title)
        val text = applicationContext.getString(R.string.game_queue_notification_text)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = applicationContext.getString(R.string.game_queue_channel_name)
            val channelDescription = applicationContext.getString(R.string.game_queue_channel_description)
            val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                    description = channelDescription
                }
            // Registering an existing channel id again keeps the existing channel and does not add
            // a second one.
            notificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.mipmap.ic_notification)
            .setColor(resources.getColor(R.color.accent, null))
        val style = NotificationCompat.BigTextStyle().bigText(text)
        builder.setStyle(style)
        builder
            .setContentText(text)
        val notification = builder.build()
        // A fixed id makes a repeated cancellation replace the earlier notification instead of
        // stacking.
        notificationManager.notify(11, notification)
    }

    private fun createForegroundInfo(queuePosition: Int): ForegroundInfo {
        val channelId = applicationContext.getString(R.string.game_queue_foreground_channel_id)
        val title = applicationContext.getString(R.string.game_queue_foreground_title)
        val cancelTitle = applicationContext.getString(R.string.game_queue_foreground_cancel)
        // Low importance keeps the ongoing queue notification silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = applicationContext.getString(R.string.game_queue_foreground_channel_name)
            val channelDescription = applicationContext.getString(R.string.game_queue_foreground_channel_description)
            val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW).apply {
                    description = channelDescription
                }
            notificationManager.createNotificationChannel(channel)
        }
        val mainIntent = Intent(applicationContext, CancelQueueService::class.java)
        // The cancel action starts CancelQueueService. FLAG_UPDATE_CURRENT reuses the pending
        // intent with request code 1 across passes, and FLAG_IMMUTABLE keeps its contents from
        // being changed.
        val cancelIntent =
            PendingIntent.getService(
                applicationContext,
                1,
                mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setContentText(queuePosition.toString())
            .setContentIntent(queuePendingIntent.createGameIntent(gameId))
            .setAutoCancel(false)
            .addAction(android.R.drawable.ic_delete, cancelTitle, cancelIntent)
            .setSmallIcon(R.mipmap.ic_notification)
            .setColor(resources.getColor(R.color.accent, null))
        val notification = builder.build()
        // Using the same id on every pass makes setForeground update one notification rather than
        // post new ones.
        return ForegroundInfo(1, notification)
    }

    companion object {
        /**
         * Shared by all worker instances in the process. It holds a default RepoQueue until the
         * first successful load.
         */
        var queueSnapshot: Pair<String, RepoQueue> = Pair(CurrentQueueWork.launchTime, RepoQueue())
    }
}
