/*
 * Short game summary with id, display text, image and maintenance flag.
 */
package games.my.cloud.repositories.games

data class RepoGame(
    val id: Int,
    val name: String,
    val description: String,
    val image: String,
    val maintenance: Boolean,
)
