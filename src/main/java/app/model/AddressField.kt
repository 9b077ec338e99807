package app.model

/** A banner of the catalogue: its name, icon, the address it opens, its link text, id and size. */
data class AddressField(
    val name: AppTitleModel,
    val iconUrl: String,
    val actionUrl: String,
    val title: String,
    val id: Int,
    val width: Int,
    val height: Int,
)
