/*
 * A stateless callback that does nothing when invoked, so one shared INSTANCE serves every caller.
 */
package games.my.cloud.feature_plan_cancel.main

internal class PlanCancelDialogFragmentPlanStateToFirstAction9 :
    kotlin.jvm.internal.Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = PlanCancelDialogFragmentPlanStateToFirstAction9()
    }
}
