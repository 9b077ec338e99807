/*
 * Queue state whose fields are all nullable and default to null, so an instance can carry queue
 * data or error details alone.
 */
package games.my.cloud.repositories.games

data class RepoQueue(
    val status: QueueStatus? = null,
    val queue: Int? = null,
    val gameName: String? = null,
    val gameLauncherId: Int? = null,
    val playedMinutes: Int? = null,

    val error_code: Int? = null,
    val error_text: String? = null,
    val error_slug: String? = null,
    val status_raw: String? = null,
)
