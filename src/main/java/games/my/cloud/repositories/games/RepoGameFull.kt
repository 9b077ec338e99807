/*
 * Detailed game record holding the long description, catalogue metadata, sellable and gamepad
 * flags, and its RepoGameLauncher entries.
 */
package games.my.cloud.repositories.games

data class RepoGameFull(
    val id: Int,
    val name: String,
    val descriptionLong: String,
    val image: String,
    val ageLimit: String,
    val genres: String,
    val publishers: String,
    val isSellable: Boolean,
    val videoUrl: String?,
    val isSupportGamePad: Boolean,
    val launchers: List<RepoGameLauncher>,
    val maintenance: Boolean,
    val internalGcId: String?,
)
