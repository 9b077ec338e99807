package games.my.cloud.repositories.tariff

/**
 * The suspend members must be called from a coroutine; the rest can be called directly.
 */
interface TariffRepository {
    suspend fun syncTariffs()
    fun getAllTariffs(): ArrayList<RepoTariff>
    fun getCachedTariffs(): ArrayList<RepoTariff>
    suspend fun getHourTariffs(): List<RepoTariff>
    suspend fun refreshTariff(tariffId: String)
    suspend fun requestPaymentUrl(needPermission: Boolean, tariffId: String?): String?
    @Throws(NoSuchMethodException::class)
    suspend fun buyTariffPlanSber(tariffId: String?): String?
    suspend fun updateTariff(): Any?
    fun storeTariffs(userId: String, tariffs: ArrayList<CachedTariffPlan>)
    fun clearCache()
}
