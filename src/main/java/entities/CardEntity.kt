package entities

/**
 * A row of the game_launchers table: one launcher of a game.
 */
class CardEntity(
    @JvmField val id: Int,
    @JvmField val gameId: Int,
    @JvmField val launcher: String,
    @JvmField val slug: String,
    @JvmField val buyLink: String?,
    @JvmField val isBuyable: Boolean,
    @JvmField val keyPrice: String?,
)
