/*
 * Redeems a promo code through CloudApi and turns the Retrofit callback into a suspending
 * DiscountResult. The body arrives as untyped maps: its data field is read both as a list of
 * tariff plans and as a map with slug and amount, and the top-level type field picks which reading
 * is used. The HTTP status picks the outcome: 200 yields an hourly, monthly or tariff-plan result,
 * 404 an empty result, and 400 a parsed error code. Any other status, or a failed call, resumes
 * with an exception.
 */
package promocode

import com.squareup.moshi.Moshi
import discount.DiscountResult
import games.my.cloud.base.CloudGamesException
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.CodesRequest
import games.my.cloud.remotedata.dto.PromocodeError
import games.my.cloud.remotedata.dto.TariffPlanResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import numbers.NumberConverter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class PromocodeRepository(private val cloudApi: CloudApi) : FetchConfigRemoteDataSet {

    override suspend fun fetchConfig(token: String, latinCode: String): DiscountResult =
        suspendCoroutine { continuation ->
            val codesRequest = CodesRequest(latinCode)
            cloudApi.redeemCodes(token, codesRequest).enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    val raw = response.body()
                    // data is cast both as a list and as a map, and for a given body at most one
                    // of these casts succeeds.
                    val data = (raw as? Map<*, *>)?.get("data") as? List<Map<*, *>>
                    val sale = (raw as? Map<*, *>)?.get("data") as? Map<*, *>
                    val name = sale?.get("slug") as? String?

                    val amount = (raw as? Map<*, *>)?.get("data") as? Map<*, *>
                    // Any amount that is not a Double gives null here, which later counts as no
                    // discount.
                    val discount = amount?.get("amount") as? Double
                    val type = (raw as? Map<*, *>)?.get("type") as? String
                    when (response.code()) {
                        200 -> {
                            // A missing type, or one containing activation_code, is handled as a
                            // direct code redemption.
                            if (type == null || type.contains("activation_code")) {
                                // The hourly result needs a slug containing "hours" and a positive
                                // amount, so slug "x_hours" with amount 2.0 gives
                                // SuccessHour(NumberConverter.convert(2.0)). Anything else is
                                // monthly, with 0 when the amount is missing.
                                if (name != null && name.contains("hours") && discount != null && discount > 0) {
                                    continuation.resume(DiscountResult.SuccessHour(NumberConverter.convert(discount)))
                                } else {
                                    continuation.resume(
                                        DiscountResult.SuccessMonthly(
                                            if (discount != null) NumberConverter.convert(
                                                discount
                                            ) else 0
                                        )
                                    )
                                }
                            } else {
                                // For any other type, each data entry is written back to JSON and
                                // parsed as a TariffPlanResponse.
                                val moshi = Moshi.Builder()
                                    .build()
                                val adapter =
                                    moshi.adapter(TariffPlanResponse::class.java).nullSafe()
                                // Records whether data was a list; when it was not, DiscountEmpty
                                // is sent instead, so only one resume happens.
                                var isSuccessful = false
                                data?.let { tariffPlanResponse ->
                                    // Entries that fail to convert are logged and skipped
                                    val result =
                                        tariffPlanResponse.mapNotNull { stringAnyMap ->
                                            try {
                                                val mapAdapter =
                                                    moshi.adapter(
                                                        Map::class.java
                                                    )
                                                // A null parse result throws at !! and is caught, so
                                                // such entries are dropped like malformed ones.
                                                adapter.fromJson(mapAdapter.toJson(stringAnyMap))!!
                                            } catch (e: Exception) {
                                                Timber.tag("PromocodeConverter").e(e)
                                                null
                                            }
                                        }
                                    // A list whose entries all fail still resumes with
                                    // DiscountLoaded holding an empty list, not DiscountEmpty.
                                    continuation.resume(DiscountResult.DiscountLoaded(result))
                                    isSuccessful = true
                                }
                                if (!isSuccessful) {
                                    continuation.resume(DiscountResult.DiscountEmpty)
                                }
                            }
                        }
                        404 -> {
                            continuation.resume(DiscountResult.DiscountEmpty)
                        }
                        400 -> {
                            // The error body is read once, since string() consumes it.
                            val errorText = response.errorBody()?.string()
                            if (!errorText.isNullOrEmpty()) {
                                try {
                                    val moshi = Moshi.Builder().build()
                                    val promocodeError =
                                        moshi.adapter(PromocodeError::class.java).fromJson(errorText)
                                    // The error codes are joined with ", ", and a missing error or
                                    // code list gives an empty string.
                                    continuation.resume(
                                        DiscountResult.DiscountOther(
                                            promocodeError?.code?.joinToString()
                                                ?: ""
                                        )
                                    )
                                } catch (ex: Exception) {
                                    // Malformed error JSON ends in the same generic server error
                                    // as an empty error body.
                                    continuation.resumeWithException(
                                        CloudGamesException("Server error")
                                    )
                                }
                            } else {
                                continuation.resumeWithException(
                                    CloudGamesException("Server error")
                                )
                            }
                        }
                        else -> {
                            continuation.resumeWithException(
                                CloudGamesException("Server error")
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // A failed call passes the original throwable through unchanged rather than
                    // wrapping it.
                    continuation.resumeWithException(t)
                }
            })
        }
}
