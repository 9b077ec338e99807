/*
 * Maps a selected index to a PlanCancelDialogState flow and applies it with setFlow. Any index
 * other than 1 is mapped at once, without suspending. Index 1 calls the view model's
 * checkDiscountStatus, which may suspend. It then picks a price flow from the returned status and
 * from whether discountPercent holds a value at that moment. The label separates the steps before
 * and after that check, and invoke always starts a fresh instance at label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package games.my.cloud.feature_plan_cancel.main

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    f = "PlanCancelDialogFragment.kt",
    l = [168],
    m = "invokeSuspend",
    c = "games.my.cloud.feature_plan_cancel.main.PlanCancelDialogFragment\$processIntToFlow\$1"
)
internal class ProcessIntToFlowCoroutine(
    val index: Int,
    val fragment: PlanCancelDialogFragment,
    val state: PlanCancelDialogState,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : SuspendLambda(2, completion),
    kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * 0 means the check has not started and 1 means the code is resuming with the status. Other
     * values throw.
     */
    private var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val status = when (this.label) {
            0 -> {
                // Rethrows a failure passed in at start, before any flow is chosen.
                result.getOrThrow()
                // only index 1 depends on the discount status
                if (index != 1) {
                    // TECHNICAL is used only when the index is 0.
                    val planState = PlanCancelDialogState.FLOW.TECHNICAL
                    // For example, index 2 gives NO_GAME, and index 3 or any other value,
                    // including a negative one, gives OTHER.
                    val flow = when (index) {
                        0 -> {
                            planState
                        }

                        2 -> {
                            PlanCancelDialogState.FLOW.NO_GAME
                        }

                        3 -> {
                            PlanCancelDialogState.FLOW.OTHER
                        }

                        else -> {
                            PlanCancelDialogState.FLOW.OTHER
                        }
                    }
                    state.setFlow(flow)
                    // This path returns without changing the label, so no resume ever follows it.
                    return Unit
                }
                // The label is set before the call so that a suspended check re-enters at the
                // resume branch with its status.
                this.label = 1
                val capture = fragment.viewModel::checkDiscountStatus.startCoroutineUninterceptedOrReturn(this)
                if (capture === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                capture
            }

            1 -> {
                // The status from a suspended check arrives here, and a failed check rethrows.
                result.getOrThrow()
            }

            else -> {
                throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // The status must be a Number. For example, status 1 gives PRICE_DISCOUNT when a percent
        // is present. Status 2 gives PRICE_ALREADY_HAS_DISCOUNT when a percent is present. Either
        // status gives PRICE_NO_DISCOUNT when discountPercent is null.
        val flow = when ((status as Number).toInt()) {
            1 -> {
                // discountPercent is read only after the check has finished, so a value that the
                // check may set is seen here.
                if (fragment.viewModel.discountPercent.value != null) {
                    PlanCancelDialogState.FLOW.PRICE_DISCOUNT
                } else {
                    PlanCancelDialogState.FLOW.PRICE_NO_DISCOUNT
                }
            }

            2 -> {
                if (fragment.viewModel.discountPercent.value != null) {
                    PlanCancelDialogState.FLOW.PRICE_ALREADY_HAS_DISCOUNT
                } else {
                    PlanCancelDialogState.FLOW.PRICE_NO_DISCOUNT
                }
            }

            else -> {
                // Any status other than 1 or 2, such as 0, falls back to PRICE_NO_DISCOUNT
                // whatever the discount percent is.
                PlanCancelDialogState.FLOW.PRICE_NO_DISCOUNT
            }
        }
        state.setFlow(flow)
        return Unit
    }

    /**
     * Ignores p1 and runs a new copy with the same index, fragment and state from label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as ProcessIntToFlowCoroutine).invokeSuspend(
            Result.success(Unit)
        )

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        ProcessIntToFlowCoroutine(
            index,
            fragment,
            state,
            completion as kotlin.coroutines.Continuation<Any?>
        )
}
