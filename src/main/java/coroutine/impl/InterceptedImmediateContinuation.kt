/*
 * Same as a plain immediate continuation but built with an explicit CoroutineContext.
 * invokeSuspend runs ResultChecks.checkResult on the result and returns it.
 */
package coroutine.impl

import coroutines.internal.ContextualContinuation
import results.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class InterceptedImmediateContinuation(completion: Continuation<Any?>, context: CoroutineContext) : ContextualContinuation(completion, context) {
    public override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.checkResult(result)
        return result
    }
}
