/*
 * Keeps tariff plans in two places: an in-memory list set by storeTariffs and split by numeric
 * type code, and a database table filled from the API by updatePlans. The list getters only return
 * what storeTariffs last supplied. The table-based methods only see plans a sync has inserted.
 * Purchase methods look up table rows by local id, send the plan's originalId to the API, and turn
 * a missing order id or URL into an exception.
 */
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
    internal val localPlans: TariffPlansDao,
    private val userRepository: UserRepository,
    private val analytics: AnalyticsLogger,
    context: Context
) : TariffRepository {

    /**
     * Replaced wholesale by storeTariffs and emptied by clearCache; both getters re-filter it by
     * type code on every call.
     */
    private val cachedTariffs = ArrayList<CachedHourTariff>()
    private var selectedTariffId: String? = null

    private fun getRepoMonth(): ArrayList<RepoTariff> {
        // Type codes 1 and 2 become RepoTariff entries, so a list with types 0, 1 and 2 yields two
        // entries here and one from getRepoHourTariff.
        return ArrayList(cachedTariffs.filter {
            it.type == 1 || it.type == 2
        }.map { it.cachedToRepoMonth() })
    }

    private fun getRepoHourTariff(): ArrayList<RepoHourTariff> {
        return ArrayList(cachedTariffs.filter { it.type == 0 }.map { it.cachedToRepoHour() })
    }

    /**
     * Same work as syncTariffs, but moved onto the IO dispatcher; returns the stored hour tariffs.
     */
    override suspend fun updateTariff() = withContext(Dispatchers.IO) {
        updatePlans()
        GetHourTariffsLambda(this@TariffRepositoryImpl)()
    }

    override fun getCachedTariffs(): ArrayList<RepoHourTariff> {
        return getRepoHourTariff()
    }

    override suspend fun getHourTariffs(): List<RepoTariff> = withContext(Dispatchers.IO) {
        // Reads the database table, not the in-memory list, and maps every stored plan through
        // cachedToRepoMonth with no type filter.
        localPlans.getPlans().map { it.cachedToRepoMonth() }
    }

    override fun clearCache() {
        cachedTariffs.clear()
        // Also drops the stored promocode id, so a later non-hour purchase sends none.
        selectedTariffId = null
    }

    override fun storeTariffs(tariffId: String, tariffs: List<CachedHourTariff>) {
        cachedTariffs.apply {
            clear()
            addAll(tariffs)
        }
        // Sent later as the promocode when a non-hour tariff is bought.
        selectedTariffId = tariffId
    }

    override fun getAllTariffs(): ArrayList<RepoTariff> {
        return getRepoMonth()
    }

    override suspend fun refreshTariff(orderId: String) {
        cloudApi.processInvoicePayment(authRepository.authToken, orderId)
    }

    /** Whether a sync has stored any plans. */
    override suspend fun hasTariffs(): Boolean = withContext(Dispatchers.IO) {
        localPlans.getPlans().isNotEmpty()
    }

    override suspend fun syncTariffs() {
        updatePlans()
    }

    private suspend fun updatePlans() {
        val authToken = authRepository.authToken
        val response = cloudApi.getPlans(authToken)
        // Entries whose conversion returns null are dropped before insert; if the API call throws,
        // nothing is inserted.
        localPlans.insertPlans(response.mapNotNull { it.toCachedData() })
    }

    override suspend fun buyTariffPlanSber(planId: String): String {
        val authToken = authRepository.authToken
        // Throws if no synced row has this id; the local id finds the row, but originalId is what
        // the API receives.
        val cachedTariff = localPlans.findPlan(planId)!!
        val orderId = cloudApi.buyTariffSber(authToken, cachedTariff.originalId.toString())
        return orderId.invoiceId ?: throw NoSuchMethodException("Empty URL")
    }

    override suspend fun requestPaymentUrl(isHourTariff: Boolean, planId: String?): String {
        val authToken = authRepository.authToken
        val orderId = if (isHourTariff) {
            // Hour purchases pass planId straight to the API with no table lookup; a null planId
            // throws in either branch.
            cloudApi.purchaseOverlimit(authToken, planId!!).orderId
        } else {
            val cachedTariff = localPlans.findPlan(planId!!)!!
            val promocode = selectedTariffId
            // A null or empty stored id is sent as a null promocode.
            val orderId = cloudApi.buyTariff(
                authToken, cachedTariff.originalId.toString(),
                BuyTariffRequest(
                    true,
                    promocode = if (promocode.isNullOrEmpty()) null else promocode
                )
            ).orderId
            orderId
        } ?: throw NoSuchMethodException("Empty URL")
        val orderWidget = cloudApi.getOrderWidget(authToken, orderId.toString())
        // The caller gets the order widget's URL, not the order id.
        return orderWidget.url ?: throw NoSuchMethodException("Empty URL")
    }

    private val onPaySuccess: () -> Unit = {
    }

    private val onPayError: () -> Unit = {
    }

}
