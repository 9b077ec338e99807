package entities

/**
 * A row of the game_default_launchers table: the launcher chosen for a game.
 */
class DefaultLauncherEntity(
    @JvmField val gameId: Int,
    @JvmField val launcherId: Int,
)
