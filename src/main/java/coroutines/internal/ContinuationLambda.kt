/*
 * Base for suspending lambdas, taking its context from the completion and reporting a fixed arity.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class for suspending lambda expressions.
 */
internal abstract class ContinuationLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : ContextualContinuation(completion), FunctionBase<Any?> {

    /**
     * With no completion it renders as a lambda; otherwise it uses the continuation's rendering.
     */
    final override fun toString(): String =
        if (completion === null) Reflection.renderLambdaToString(this)
        else super.toString()
}
