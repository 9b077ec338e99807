/*
 * Runs block as a two-step state machine keyed by label. The first resume starts block(receiver,
 * this), the second returns the resumed value, and a third throws.
 */
package coroutine.impl

import coroutines.internal.RestrictedContinuation
import results.ResultChecks
import kotlin.coroutines.Continuation

class LambdaCoroutine(val block: Function2<Any?, Continuation<Any?>, Any?>, val receiver: Any?, completion: Continuation<Any?>) : RestrictedContinuation(completion) {
    var label: Int = 0
    public override fun invokeSuspend(result: Any?): Any? {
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
