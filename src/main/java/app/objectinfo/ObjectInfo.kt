package app.objectinfo

/**
 * What the API says an object id names: its owner group (0 when none) and its type.
 */
data class ObjectInfo(
    val objectId: Long,
    val groupId: Long,
    val type: String
)
