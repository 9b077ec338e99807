/*
 * Logs the outcome of sending a SberPlay link token, as a callable object taking a Result. API
 * errors log their code and message at debug level, and timeouts log a fixed debug line. Any other
 * failure is logged as an error, and success logs a debug line.
 */
package games.my.cloud.userrepository.user

import errors.ApiException
import java.util.concurrent.TimeoutException
import timber.log.Timber
import entities.SendTokenResult

internal object SberLinkResultHandler : (Result<SendTokenResult>) -> Unit {
    override fun invoke(result: Result<SendTokenResult>) {
        result.exceptionOrNull()?.let { throwable ->
            if (throwable is ApiException) {
                Timber.d(
                    "SberPlay Link: ${throwable.errorCode}, ${throwable.message}",
                )
            } else if (throwable is TimeoutException) {
                Timber.d("SberPlay Link Timeout exception")
            } else {
                Timber.e(throwable)
            }
        } ?: run {
            Timber.d("SberPlay link success")
        }
    }
}
