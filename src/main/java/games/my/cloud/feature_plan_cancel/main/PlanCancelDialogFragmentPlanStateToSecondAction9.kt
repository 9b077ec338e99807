/*
 * Singleton zero-argument callback; calling it performs no work whatsoever.
 */
package games.my.cloud.feature_plan_cancel.main

internal object PlanCancelDialogFragmentPlanStateToSecondAction9: Function0<Unit> {
    override fun invoke() {
    }
}
