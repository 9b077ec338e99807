package entities

/**
 * A game with its launchers.
 */
class GameCachedItem(
    @JvmField val game: GameEntity,
    @JvmField val launchers: List<CardEntity>,
)
