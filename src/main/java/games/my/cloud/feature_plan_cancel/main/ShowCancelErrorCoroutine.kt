/*
 * Reports a failed cancellation to the fragment in a single step that never suspends. It builds a
 * CloudGamesException from the plan_cancel_error string resource and passes it to handleEvents
 * wrapped in PlanCancelEvent.Error. There is no label, because there is no resume point. invoke
 * creates a fresh instance through create and runs it with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package games.my.cloud.feature_plan_cancel.main

import games.my.cloud.R
import games.my.cloud.base.CloudGamesException
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    f = "PlanCancelDialogFragment.kt",
    l = [],
    m = "invokeSuspend",
    c = "games.my.cloud.feature_plan_cancel.main.PlanCancelDialogFragment\$cancelAutorenewal\$1\$1"
)
internal class ShowCancelErrorCoroutine(
    val fragment: PlanCancelDialogFragment,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : SuspendLambda(2, completion),
    kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in at start, so no error event is sent.
        result.getOrThrow()
        // Fragment.getString needs the fragment to be attached to a context, and throws otherwise.
        val exception = CloudGamesException(fragment.getString(R.string.plan_cancel_error))
        fragment.handleEvents(PlanCancelEvent.Error(exception))
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as ShowCancelErrorCoroutine).invokeSuspend(
            Result.success(Unit)
        )

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        ShowCancelErrorCoroutine(
            fragment,
            completion as kotlin.coroutines.Continuation<Any?>
        )
}
