/*
 * One launcher for a game, with id, slug and optional buy link.
 */
package games.my.cloud.repositories.games

data class RepoGameLauncher(
    val id: Int,
    val launcher: String,
    val slug: String,
    val buyLink: String?,
)
