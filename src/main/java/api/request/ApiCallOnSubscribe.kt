/*
 * Runs one API command synchronously on the subscribing thread and emits its result as a
 * single-item Observable. While the request runs, threadHolder records the worker thread and is
 * wired into the emitter's disposable, so disposing the subscription cancels it. Success and
 * failure both unhook threadHolder before anything is emitted. On failure with reportInterrupt
 * set, finishCallback goes to WebPersistentRequestManager, and an interrupt after disposal also
 * schedules a retry.
 */
package api.request

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.ApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.core.WebPersistentRequestManager
import com.vk.superapp.api.core.ScriptBuilder
import com.vk.superapp.api.internal.CancellableTask
import com.vk.superapp.core.utils.WebLogger
import games.my.cloud.R
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable
import java.io.IOException

class ApiCallOnSubscribe<T : Any>(
    val request: ApiCommand<T>,
    val apiManager: VKApiManager,
    val finishCallback: ScriptBuilder?,
    val threadHolder: CancellableTask,
    val method: String,
    val reportInterrupt: Boolean
) : ObservableOnSubscribe<T> {

    override fun subscribe(emitter: ObservableEmitter<T>) {
        // Disposing the subscription now disposes this CancellableDisposable, which calls cancel
        // on threadHolder.
        emitter.setDisposable(CancellableDisposable(threadHolder))

        threadHolder.worker = Thread.currentThread()
        threadHolder.cancellable = true

        try {
            val result = try {
                request.execute(apiManager)
            } catch (e: IOException) {
                WebLogger.logThrowable(e)

                // An IOException becomes an ApiException with code -1, the method name and a message from a
                // string resource, then falls into the outer catch like any other failure.
                apiManager.config.context.let {
                    val errorMessage = it.getString(R.string.vk_api_unknown_error)
                    throw ApiException(-1, method, true, errorMessage)
                }
            }

            // The flag is cleared first because setDisposable disposes the previous
            // CancellableDisposable, which cancels threadHolder; the null-backed replacement makes
            // later disposal do nothing.
            threadHolder.cancellable = false
            emitter.setDisposable(CancellableDisposable(null))
            threadHolder.worker = null

            // Results and completion are dropped when the subscriber has already disposed.
            if (!emitter.isDisposed) {
                emitter.onNext(result)
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        } catch (error: Throwable) {
            threadHolder.cancellable = false
            emitter.setDisposable(CancellableDisposable(null))
            threadHolder.worker = null
            // tryOnError delivers nothing if the emitter is already disposed. It catches both
            // request failures and the ApiException built from an IOException.
            emitter.tryOnError(error)
            if (reportInterrupt) {
                finishCallback?.run {
                    WebPersistentRequestManager.executor.submit { WebPersistentRequestManager.enqueue(this) }
                }
            }
            // A retry is scheduled only for an InterruptedException on a disposed emitter.
            if (emitter.isDisposed && reportInterrupt && error is InterruptedException) {
                WebPersistentRequestManager.scheduleRetry()
            }
        } finally {
            // Clears the thread's interrupt status, so an interrupt aimed at this request does not
            // affect the thread's later work.
            Thread.interrupted()
        }
    }
}
