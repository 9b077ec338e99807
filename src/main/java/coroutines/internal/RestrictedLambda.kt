/*
 * Base for restricted-suspension lambdas, with arity fixed at 2.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class RestrictedLambda(
    completion: Continuation<Any?>?
) : RestrictedContinuation(completion), FunctionBase<Any?> {

    final override val arity: Int = 2

    /**
     * With no completion it renders as a lambda; otherwise it uses the continuation's rendering.
     */
    final override fun toString(): String =
        if (completion === null) Reflection.renderLambdaToString(this)
        else super.toString()
}
