/*
 * A callback holding a dialog state. Each invocation calls nextState on it, so instances are never
 * shared.
 */
package games.my.cloud.feature_plan_cancel.main

internal class PlanCancelDialogFragmentPlanStateToSecondAction12(val planCancelState: games.my.cloud.feature_plan_cancel.main.PlanCancelDialogState) : kotlin.jvm.internal.Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        planCancelState.nextState()
    }

}
