/*
 * A callback that switches the captured dialog state straight to the PRICE_CANCEL flow through
 * setFlow, instead of advancing it.
 */
package games.my.cloud.feature_plan_cancel.main

internal class PlanCancelDialogFragmentPlanStateToSecondAction4(val planCancelState: PlanCancelDialogState) : kotlin.jvm.internal.Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        planCancelState.setFlow(games.my.cloud.feature_plan_cancel.main.PlanCancelDialogState.FLOW.PRICE_CANCEL)
    }

}
