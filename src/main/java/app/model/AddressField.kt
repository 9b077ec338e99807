package app.model

/**
 * An address of the identity card: its label, the street part ([iconUrl]), postal code ([actionUrl]),
 * the full address ([title]), its id, city id ([width]) and country id ([height]).
 */
data class AddressField(
    val name: AppTitleModel,
    val iconUrl: String,
    val actionUrl: String,
    val title: String,
    val id: Int,
    val width: Int,
    val height: Int,
)
