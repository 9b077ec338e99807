/*
 * Runs the apply-discount step of the plan-cancel dialog as a suspendable state machine. At label
 * 0 it asks the fragment's view model for a deferred discount result and awaits it, either
 * suspending or continuing at once if the value is already there. At label 1 it resumes with the
 * awaited value. A non-null String result is treated as an error message: it is reported through
 * handleEvents and also shown as a toast. A null result sets cause 1 on the view model and
 * advances the dialog state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package games.my.cloud.feature_plan_cancel.main

import games.my.cloud.base.CloudGamesException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    f = "PlanCancelDialogFragment.kt",
    l = [418],
    m = "invokeSuspend",
    c = "games.my.cloud.feature_plan_cancel.main.PlanCancelDialogFragment\$planStateToFirstAction\$3\$1"
)
internal class ApplyDiscountCoroutine(
    val fragment: PlanCancelDialogFragment,
    val state: PlanCancelDialogState,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : SuspendLambda(2, completion),
    kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * Records where to resume. 0 means before the await and 1 means after it; any other value
     * throws in invokeSuspend.
     */
    private var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // Rethrows any failure passed in at start, before the view model is touched.
                result.getOrThrow()
                val deferred = fragment.viewModel.applyDiscount()
                val continuation = this
                // The label must be 1 before the await starts, because a suspended await later
                // re-enters invokeSuspend and must land in the resume branch.
                continuation.label = 1
                val capture = deferred::await.startCoroutineUninterceptedOrReturn(continuation)
                if (capture === coroutine_suspended) {
                    return coroutine_suspended // return control to the caller of the coroutine
                }

                // result come synchronously
                capture
            }
            1 -> {
                // On resume the awaited value arrives here, and a failed await rethrows instead of
                // reaching the error handling below.
                result.getOrThrow()
            }
            else -> {
                throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }.let { it as String? }.also { error ->
            if (error != null) {
                fragment.handleEvents(
                    PlanCancelEvent.Error(
                        CloudGamesException(error)
                    )
                )
                android.widget.Toast.makeText(
                    fragment.context, CloudGamesException(error).message,
                    android.widget.Toast.LENGTH_LONG
                ).show()
            } else {
                // On success, cause 1 is recorded before nextState runs, so the next state already
                // sees it.
                fragment.viewModel.setCause(1)
                state.nextState()
            }
        }
        return Unit
    }

    /**
     * Ignores p1 and starts a fresh copy from label 0 with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as ApplyDiscountCoroutine).invokeSuspend(
            Result.success(Unit)
        )

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        ApplyDiscountCoroutine(
            fragment,
            state,
            completion as kotlin.coroutines.Continuation<Any?>
        )
}
