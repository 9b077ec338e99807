package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Base class for all continuations that have a context.
 */
abstract class ContextualContinuation : BaseContinuation {

    val contextOrNull: CoroutineContext?

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        contextOrNull = context
    }

    /**
     * A null completion gives a null context, and context then throws on access.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = contextOrNull!!

    /**
     * Excluded from Java serialization.
     */
    @Transient
    var intercepted: Continuation<Any?>? = null

    override fun releaseIntercepted() {
        /* Release the intercepted continuation to the interceptor, unless it is this continuation itself. */
        intercepted?.takeIf { it !== this }?.run {
            // Any distinct intercepted continuation requires a ContinuationInterceptor in the
            // context, or !! throws.
            this@ContextualContinuation.context[ContinuationInterceptor]!!.releaseInterceptedContinuation(this)
        }
        // After release the field holds CompletedContinuation, not null.
        intercepted = CompletedContinuation
    }
}
