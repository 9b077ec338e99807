/*
 * Declares the tariff operations the app relies on: syncing and refreshing tariffs from the
 * server, reading tariffs from local storage or cache, getting payment links or purchase results
 * as strings, and storing or clearing cached tariffs per user.
 */
package games.my.cloud.repositories.tariff

import entities.CachedHourTariff

interface TariffRepository {
    suspend fun syncTariffs()
    fun getAllTariffs(): ArrayList<RepoTariff>
    suspend fun hasTariffs(): Boolean
    fun getCachedTariffs(): ArrayList<RepoHourTariff>
    suspend fun getHourTariffs(): List<RepoTariff>
    suspend fun refreshTariff(tariffId: String)
    suspend fun requestPaymentUrl(needPermission: Boolean, tariffId: String?): String
    /**
     * The throws declaration lets Java callers catch NoSuchMethodException from this call.
     */
    @Throws(NoSuchMethodException::class)
    suspend fun buyTariffPlanSber(tariffId: String): String
    suspend fun updateTariff(): List<RepoHourTariff>
    fun storeTariffs(userId: String, tariffs: List<CachedHourTariff>)
    fun clearCache()
}
