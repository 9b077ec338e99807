/*
 * Holds one hour-based tariff as the repository returns it.
 */
package games.my.cloud.repositories.tariff

data class RepoHourTariff (
    val id : String,
    val name : String,
    val hours: Int,
    val isBasic: Boolean,
    val price: String,
    val discountPrice: String?,
    val hiddenWithPromo: Boolean = false,
)
