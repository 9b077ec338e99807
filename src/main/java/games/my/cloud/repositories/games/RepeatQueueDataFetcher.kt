/*
 * Fetches the launch queue state on each call, maps the response into a RepoQueue, and updates the
 * stored launcher id and status reports based on it.
 */
package games.my.cloud.repositories.games

import games.my.cloud.remotedata.dto.LaunchQueueResponse

internal class RepeatQueueDataFetcher(
    private val repository: GamesRepositoryImpl,
) {

    suspend operator fun invoke(): RepoQueue {
        val userId = repository.authRepository.authToken
        // The auth token is the value passed to getQueue to identify the user.
        val queueResponse: LaunchQueueResponse = repository.cloudApi.getQueue(userId)

        val status = queueResponse.status.toQueueStatus()
        // Any status except DENIED clears the saved launcher id.
        if (status != QueueStatus.DENIED) {
            repository.queuePreferences.setLauncherId(null)
        }

        // A missing position number falls back to 1, so a null number gives queue = 1.
        val queue = RepoQueue(
            status = status,
            queue = queueResponse.number ?: 1,
            gameName = queueResponse.gameName,
            gameLauncherId = queueResponse.gameLauncherId,
            playedMinutes = queueResponse.playedMinutes,
        )

        // Only an ALLOWED queue is reported back through the repository.
        if (queue.status == QueueStatus.ALLOWED) {
            repository.reportQueueStatus(queue)
        }
        return queue
    }
}
