package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineContexts {

    /**
     * A context of its own for a scope: background threads, and a job whose children fail alone.
     */
    fun newContext(): CoroutineContext = SupervisorJob() + Dispatchers.Default
}
