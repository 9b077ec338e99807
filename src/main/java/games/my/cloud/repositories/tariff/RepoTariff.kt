/*
 * Holds one subscription-style tariff as the repository returns it, with optional display fields.
 */
package games.my.cloud.repositories.tariff

data class RepoTariff(
    val id: String,
    val title: String,
    val price : String,
    val features: List<String>,
    val label : String?,
    val discount : String?,
    val discountPrice : String?,
    val promoPlan: Boolean?,
    val description : String?
)
