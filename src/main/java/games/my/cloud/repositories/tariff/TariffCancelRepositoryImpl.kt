/*
 * Backs the subscription cancellation flow with server calls that use the current auth token, plus
 * a local Play Billing check for subscription purchases. Each server call builds its request from
 * its arguments and the token. Only getCancelReason turns failures into a returned value; the
 * other server calls let exceptions reach the caller.
 */
package games.my.cloud.repositories.tariff

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResponseListener
import com.squareup.moshi.Moshi
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.FeedbackApplyDiscountResponse
import games.my.cloud.remotedata.dto.FeedbackProcessCancelRequest
import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.user.UserRepository
import java.io.EOFException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TariffCancelRepositoryImpl(
    private val authRepository: AuthRepository,
    private val cloudApi: CloudApi,
    private val userRepository: UserRepository,
    private val context: Context
) : TariffCancelRepository {

    override suspend fun fetchCancellationInfo() {
        withContext(Dispatchers.IO) {
            // Without a stored plan id the block ends early and no request is sent.
            val planId = userRepository.getUserPlanId() ?: return@withContext
            val token = authRepository.authToken
            cloudApi.cancelUserPlan(token, planId)
        }
    }

    override fun canCancel(): Boolean? {
        val billingClient = BillingClient.newBuilder(context)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()

        // result starts as null. It becomes whether any subscription purchase was reported if the
        // listener has run, or false if starting the query throws. It is read as soon as
        // queryPurchasesAsync returns, and the elvis turns null into false, so this never returns
        // null.
        return kotlin.run {
            var result: Boolean? = null
            try {
                billingClient.queryPurchasesAsync(
                    BillingClient.SkuType.SUBS,
                    PurchasesResponseListener { _, purchases ->
                        result = purchases.isNotEmpty()
                    })
            } catch (e: Exception) {
                result = false
            }
            result
        } ?: false
    }

    override suspend fun getCancelReason(): String? {
        return try {
            val token = authRepository.authToken
            val response = cloudApi.applyCancellationDiscount(token)
            if (!response.isSuccessful) {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(FeedbackApplyDiscountResponse::class.java)
                // A missing error body becomes an empty string. Moshi throws EOFException on empty
                // input, which the handler below turns into null, so only a parseable body yields
                // its errorString.
                val raw = response.errorBody()?.string() ?: ""
                val discountResponse = adapter.fromJson(raw)
                if (discountResponse != null) discountResponse.errorString else null
            } else {
                null
            }
        } catch (e: EOFException) {
            null
        } catch (e: Exception) {
            "Ошибка сети"
        }
    }

    /**
     * Any network or parsing failure propagates from here, unlike in getCancelReason.
     */
    override suspend fun getCancellationDiscount(): TariffCancelRepository.CancellationDiscount {
        val token = authRepository.authToken
        val response = cloudApi.checkCancellationDiscount(token)
        return TariffCancelRepository.CancellationDiscount(response.status, response.discountPercent)
    }

    override suspend fun cancelTariff(
        cause: Int, subcause: Int?, email: String?, game: String?, gameSession: Long?, message: String?, cancelResult: Boolean
    ) {
        val token = authRepository.authToken
        val payload = FeedbackProcessCancelRequest(cause, subcause, email, game, gameSession, message, cancelResult)
        // The response is not inspected, so only a thrown exception signals failure.
        cloudApi.processFeedbackCancel(token, payload)
    }
}
