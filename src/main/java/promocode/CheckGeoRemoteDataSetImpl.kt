/*
 * Turns Retrofit's callback-based checkGeo call into a suspend function: checkGeo suspends,
 * enqueues the call, and CheckGeoCallback resumes the continuation once on each path. A successful
 * HTTP status yields true, and an error body whose error is "Bad location" yields false. Status
 * 410, any other error body and network failures surface as exceptions.
 */
package promocode

import com.squareup.moshi.Moshi
import games.my.cloud.base.CloudGamesException
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.CheckGeoResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class CheckGeoRemoteDataSetImpl(private val cloudApi: CloudApi) : CheckGeoRemoteDataSet {

    override suspend fun checkGeo(): Boolean {
        return suspendCoroutine { continuation ->
            cloudApi.checkGeo().enqueue(CheckGeoCallback(continuation))
        }
    }

    private class CheckGeoCallback(
        private val continuation: Continuation<Boolean>
    ) : Callback<Unit> {

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.raw().isSuccessful) {
                continuation.resume(true)
                return
            }

            // This is checked before the body is parsed, so a 410 always throws HttpException even
            // if its body says Bad location.
            if (response.raw().code == 410) {
                continuation.resumeWithException(HttpException(response))
                return
            }

            val moshi = com.squareup.moshi.internal.NullSafeJsonAdapter(Moshi.Builder().build().adapter(CheckGeoResponse::class.java))
            // A missing, empty or malformed error body becomes null here and so falls through to
            // the Server error exception.
            val noException = try {
                moshi.fromJson(response.errorBody()?.string() ?: "")
            } catch (e: Exception) {
                null
            }

            if (noException?.error == "Bad location") {
                continuation.resume(false)
            } else {
                continuation.resumeWithException(CloudGamesException("Server error"))
            }
        }

        override fun onFailure(call: Call<Unit>, e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
