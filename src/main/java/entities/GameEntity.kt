package entities

/**
 * A row of the games table.
 */
class GameEntity(
    @JvmField val id: Int,
    @JvmField val name: String?,
    @JvmField val gcId: String?,
    @JvmField val gcInternalId: String?,
    @JvmField val descriptionShort: String?,
    @JvmField val descriptionLong: String?,
    @JvmField val ageLimit: String?,
    @JvmField val genresLocal: String?,
    @JvmField val publishers: String?,
    @JvmField val picture: String?,
    @JvmField val isSellable: Boolean?,
    @JvmField val videoUrl: String?,
    @JvmField val isSupportGamepad: Boolean?,
    @JvmField val isOnMaintenance: Boolean?,
)
