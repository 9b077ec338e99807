/*
 * Holds a game session ready for display, with optional image and time strings.
 */
package games.my.cloud.repositories.game_sessions

data class RepoGameSession(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val startTime: String?,
    val finishTime: String?,
)
