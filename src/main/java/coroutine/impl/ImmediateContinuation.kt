/*
 * Wraps a completion continuation. Its invokeSuspend passes the result through
 * ResultChecks.checkResult and returns that same value.
 */
package coroutine.impl

import coroutines.internal.RestrictedContinuation
import results.ResultChecks
import kotlin.coroutines.Continuation

class ImmediateContinuation(completion: Continuation<Any?>) : RestrictedContinuation(completion) {
    public override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.checkResult(result)
        return result
    }
}
