/*
 * Runs block as a two-step state machine driven by label, with an explicit CoroutineContext handed
 * to ContextualContinuation.
 */
package coroutine.impl

import coroutines.internal.ContextualContinuation
import results.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class InterceptedLambdaCoroutine(completion: Continuation<Any?>, context: CoroutineContext, val block: Function2<Any?, Continuation<Any?>, Any?>, val receiver: Any?) : ContextualContinuation(completion, context) {
    var label: Int = 0
    public override fun invokeSuspend(result: Any?): Any? {
        // The first call (label 0) checks the result and invokes block(receiver, this). The second
        // call (label 1) checks and returns the resumed value. Any later call throws.
        when (this.label) {
            0 -> {
                this.label = 1
                ResultChecks.checkResult(result)
                return block(receiver, this)
            }
            1 -> {
                this.label = 2
                ResultChecks.checkResult(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
