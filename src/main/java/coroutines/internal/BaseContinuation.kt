package coroutines.internal

import results.ResultChecks
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the continuations here: a resumed result goes to invokeSuspend, and what it returns
 * (unless it suspends) resumes completion; chained continuations are resumed in a loop.
 */
abstract class BaseContinuation(val completion: Continuation<Any?>?) : Continuation<Any?>, Chainable, Serializable {

    protected abstract fun invokeSuspend(result: Any?): Any?

    protected open fun releaseIntercepted() {}

    override fun unwrap(): Chainable? = completion as? Chainable

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param: Any? = ResultChecks.toRaw(result)
        while (true) {
            val outcome = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            current.releaseIntercepted()
            val next = current.completion!!
            if (next is BaseContinuation) {
                current = next
                param = ResultChecks.toRaw(outcome)
            } else {
                next.resumeWith(outcome)
                return
            }
        }
    }
}

/**
 * Stands in the intercepted field once the intercepted continuation is released.
 */
internal object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
