package games.my.cloud.feature_plan_cancel.main

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Sets the dialog's flow for the chosen cause; the body is ProcessIntToFlowCoroutine's. */
internal suspend fun processIntToFlowCoroutine(index: Int, fragment: PlanCancelDialogFragment, state: PlanCancelDialogState) {
    suspendCoroutineUninterceptedOrReturn<Any?> { ProcessIntToFlowCoroutine(index, fragment, state, null).invoke(null, it) }
}

/** Applies the retention discount and moves the dialog on; the body is ApplyDiscountCoroutine's. */
internal suspend fun applyDiscountCoroutine(fragment: PlanCancelDialogFragment, state: PlanCancelDialogState) {
    suspendCoroutineUninterceptedOrReturn<Any?> { ApplyDiscountCoroutine(fragment, state, null).invoke(null, it) }
}
