/*
 * Invoking this callback moves the held dialog state into the PRICE_CANCEL flow, starting again
 * from step one.
 */
package games.my.cloud.feature_plan_cancel.main

internal class PlanCancelDialogFragmentPlanStateToSecondAction8(private val planCancelState: PlanCancelDialogState): Function0<Unit> {
    override fun invoke() {
        planCancelState.setFlow(PlanCancelDialogState.FLOW.PRICE_CANCEL)
    }
}
