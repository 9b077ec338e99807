/*
 * Background job that fetches a game's launch data for the id given in its input data, posts a
 * notification, and returns that data as output. The three lateinit properties have to be assigned
 * before doWork runs, because doWork and showNotification read them. An unassigned one throws
 * inside the try block, so the run ends as a failure rather than crashing.
 */
package games.my.cloud.feature_game_open.queue

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import games.my.cloud.feature_game_open.R
import games.my.cloud.repositories.games.GamesRepository

class GameReadyWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context.applicationContext, parameters) {
    // Game repository
    lateinit var gamesRepository: GamesRepository
    // Resources provider
    lateinit var resources: Resources

    /**
     * Builds the notification's tap action from the play URL string.
     */
    lateinit var queuePendingIntent: QueueIntentProvider

    // Game id to load
    private val gameId by lazy { inputData.getInt("gameId", 0) }

    // Notifications manager
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Requests the game's play URL and shows notification.
     * Returns resulting data with success and failure cases
     */
    override suspend fun doWork(): Result = try {
        // gameId is read lazily from input key "gameId" and is 0 when the key is absent.
        val playUrl = gamesRepository.getLauncherStartData(gameId)

        showNotification(playUrl)

        // Observers of the finished work read the URL under output key "playUrl".
        val resultData = workDataOf("playUrl" to playUrl)
        Result.success(resultData)
    } catch (e: Throwable) {
        // Any throwable, including an uninitialized lateinit property, ends the run as a failure
        // with no output data and no retry.
        Result.failure()
    }


    /**
     * Shows notification that the game is ready.
     */
    fun showNotification(playUrl: String) {
        val channelId = applicationContext.getString(R.string.channel_id)
        val channelName = applicationContext.getString(R.string.channel_name)
        val channelDescription = applicationContext.getString(R.string.channel_description)
        val notificationTitle = applicationContext.getString(R.string.channel_notification)

        // Notification channels exist only from API 26. Below that, the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Нет бейджей у уведомлений
            val notificationChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                    .apply {
                        description = channelDescription
                        setShowBadge(false)
                        // Private visibility hides the notification's content on a secure lock
                        // screen.
                        lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    }

            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Auto-cancel removes the notification once the user taps it.
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(notificationTitle)
            .setContentIntent(queuePendingIntent.createPlayIntent(playUrl))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setColor(resources.getColor(R.color.accent, null))
            .build()
        // The fixed id means a later ready notification replaces the earlier one instead of
        // stacking.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val NOTIFICATION_ID = 2
    }
}
