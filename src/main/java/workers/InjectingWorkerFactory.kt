package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * The worker factory that ThisApp hands to WorkManager: a worker whose class name is in [factories]
 * is built by its generated factory, which injects its fields; any other is left to WorkManager's
 * default (null).
 */
class InjectingWorkerFactory(
    private val factories: Map<String, (Context, WorkerParameters) -> ListenableWorker>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = factories[workerClassName]?.invoke(appContext, workerParameters)
}
