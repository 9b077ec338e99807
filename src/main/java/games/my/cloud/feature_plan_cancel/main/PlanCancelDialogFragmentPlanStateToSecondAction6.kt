/*
 * Callback that switches the shared dialog state to the PRICE_CANCEL flow, restarting at its first
 * step.
 */
package games.my.cloud.feature_plan_cancel.main

internal class PlanCancelDialogFragmentPlanStateToSecondAction6(private val planCancelState: PlanCancelDialogState): Function0<Unit> {
    override fun invoke() {
        planCancelState.setFlow(PlanCancelDialogState.FLOW.PRICE_CANCEL)
    }
}
