/*
 * Base for restricted-suspension continuations that pins the coroutine context to
 * EmptyCoroutineContext.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class for continuations with restricted suspension.
 * Their context is always [EmptyCoroutineContext].
 */
abstract class RestrictedContinuation(completion: Continuation<Any?>?) : BaseContinuation(completion) {

    init {
        // A null completion passes; otherwise its context must be the EmptyCoroutineContext
        // instance itself, compared by identity, or IllegalArgumentException is thrown.
        require(completion === null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
