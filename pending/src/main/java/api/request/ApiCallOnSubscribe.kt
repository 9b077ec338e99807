package api.request

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.a_2
import com.vk.superapp.api.core.WebPersistentRequestManager
import com.vk.superapp.api.internal.c_2
import com.vk.superapp.core.utils.WebLogger
import app.graph.AbstractGraphNode
import source.OnSubscribe
import task.TaskDisposable
import io.reactivex.rxjava3.internal.operators.observable.d_2
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

/**
 * Runs request on the subscribing thread and keeps threadHolder pointing at that thread only while
 * execute is in progress.
 */
class ApiCallOnSubscribe<T>(
    val request: AbstractGraphNode<T>,
    val apiManager: VKApiManager,
    val finishCallback: c_2?,
    val threadHolder: com.vk.superapp.api.internal.d_2,
    val method: String,
    val reportInterrupt: Boolean
) : OnSubscribe<T> {

    override operator fun invoke(emitter: d_2.a_2<in T>) {
        emitter.setDisposable(TaskDisposable(threadHolder))

        // Set before execute and cleared again on both the success and the failure path.
        threadHolder.c = Thread.currentThread()
        threadHolder.b = true

        try {
            val result = try {
                request.execute(apiManager)
            } catch (e: IOException) {
                WebLogger.d(e)

                // An IOException becomes an a_2 with code -1, the method name and a message from a
                // string resource, then falls into the outer catch like any other failure.
                apiManager.a.a.let {
                    val errorMessage = it.getString(2132084085)
                    throw a_2(-1, method, true, errorMessage)
                }
            }

            threadHolder.b = false
            emitter.setDisposable(TaskDisposable(null))
            threadHolder.c = null

            if (!emitter.isDisposed) {
                emitter.onNext(result)
                // Checked again because onNext may dispose the emitter.
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        } catch (error: Throwable) {
            threadHolder.b = false
            emitter.setDisposable(TaskDisposable(null))
            threadHolder.c = null
            emitter.b(error)
            if (reportInterrupt) {
                finishCallback?.run {
                    (WebPersistentRequestManager.b.value as ScheduledExecutorService).submit(androidx.work.c_2(2, this))
                }
            }
            // Only an interrupt that arrives after disposal, with reportInterrupt set, triggers
            // this call.
            if (emitter.isDisposed && reportInterrupt && error is InterruptedException) {
                WebPersistentRequestManager.b()
            }
        } finally {
            // Clears any pending interrupt so later work on this thread does not see it.
            Thread.interrupted()
        }
    }
}
