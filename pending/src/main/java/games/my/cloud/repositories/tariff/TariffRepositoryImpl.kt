package games.my.cloud.repositories.tariff

import entities.CachedHourTariff
import analytics.AnalyticsLogger
import android.content.Context
import games.my.cloud.localdata.db.dao.TariffPlansDao
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.BuyTariffRequest
import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TariffRepositoryImpl(
    private val authRepository: AuthRepository,
    private val cloudApi: CloudApi,
    private val localPlans: TariffPlansDao,
    private val userRepository: UserRepository,
    private val analytics: AnalyticsLogger,
    context: Context
) : TariffRepository {

    /**
     * Holds only the list from the last storeTariffs call; it is replaced wholesale, never merged,
     * and emptied by clearCache.
     */
    private val cachedTariffs = ArrayList<CachedHourTariff>()
    private var selectedTariffId: String? = null

    /**
     * Types 1 and 2 go to this list and type 0 to the hour list, so entries with any other type
     * appear in neither.
     */
    private fun getRepoMonth(): ArrayList<RepoTariff> {
        return ArrayList(cachedTariffs.filter {
            it.type == 1 || it.type == 2
        }.map { cachedToRepoMonth(it) })
    }

    private fun getRepoHourTariff(): ArrayList<RepoHourTariff> {
        return ArrayList(cachedTariffs.filter { it.type == 0 }.map { cachedToRepoHour(it) })
    }

    /**
     * Same work as syncTariffs, but moved onto the IO dispatcher.
     */
    override suspend fun updateTariff() = withContext(Dispatchers.IO) {
        updatePlans()
    }

    override fun getCachedTariffs(): ArrayList<RepoHourTariff> {
        return getRepoHourTariff()
    }

    /**
     * Reads the database filled by updatePlans, not the in-memory list from storeTariffs.
     */
    override suspend fun getTariffs(): List<RepoTariff> = withContext(Dispatchers.IO) {
        localPlans.getPlans().map { cachedToRepoMonth(it) }
    }

    override fun clearCache() {
        cachedTariffs.clear()
        selectedTariffId = null
    }

    override fun storeTariffs(tariffId: String, tariffs: ArrayList<CachedHourTariff>) {
        cachedTariffs.apply {
            clear()
            addAll(tariffs)
        }
        // Sent later as fibId when a non-hour tariff is bought.
        selectedTariffId = tariffId
    }

    override fun getAllTariffs(): ArrayList<RepoTariff> {
        return getRepoMonth()
    }

    override suspend fun refreshTariff(orderId: String) {
        cloudApi.processInvoicePayment(authRepository.authToken, orderId)
    }

    override suspend fun syncTariffs() {
        updatePlans()
    }

    private suspend fun updatePlans() {
        val authToken = authRepository.authToken
        val response = cloudApi.getPlans(authToken)
        // Plans whose toCachedData returns null are dropped rather than stored.
        localPlans.insertPlansList(response.mapNotNull { it.toCachedData() })
    }

    override suspend fun buyTariffPlanSber(planId: String): String {
        val authToken = authRepository.authToken
        // The plan must already be stored by a sync before it can be bought here.
        val cachedTariff = localPlans.findPlan(planId)
        val orderId = cloudApi.buyTariffSber(authToken, cachedTariff.id.toString())
        return orderId.invoiceId ?: throw NoSuchMethodException("Empty URL")
    }

    override suspend fun buyTariffPlanDirectly(isHourTariff: Boolean, planId: String): String {
        val authToken = authRepository.authToken
        // Hour tariffs go straight to the overlimit purchase with the raw planId and no promocode.
        val orderId = if (isHourTariff) {
            cloudApi.purchaseOverlimit(authToken, planId).orderId
        } else {
            val cachedTariff = localPlans.findPlan(planId)
            val promocode = userRepository.getPromocode()
            // An empty promocode is sent as null.
            val orderId = cloudApi.buyTariff(
                authToken, cachedTariff.id.toString(),
                BuyTariffRequest(
                    true,
                    fibId = selectedTariffId,
                    promocode = if (promocode.isNullOrEmpty()) null else userRepository.getPromocode()
                )
            ).orderId
            orderId
        } ?: throw NoSuchMethodException("Empty URL")
        // The order id alone is not returned; it is exchanged for a widget URL.
        val orderWidget = cloudApi.getOrderWidget(authToken, orderId.toString())
        return orderWidget.url ?: throw NoSuchMethodException("Empty URL")
    }

    private val onPaySuccess: () -> Unit = {
    }

    private val onPayError: () -> Unit = {
    }

}
