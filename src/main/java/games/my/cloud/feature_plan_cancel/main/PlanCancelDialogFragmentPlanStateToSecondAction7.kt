/*
 * Stateless zero-argument callback whose invocation has no effect at all.
 */
package games.my.cloud.feature_plan_cancel.main

internal object PlanCancelDialogFragmentPlanStateToSecondAction7: Function0<Unit> {
    override fun invoke() {
    }
}
