/*
 * Returns the captured fragment on every call, so it can go where a fragment producer function is
 * expected.
 */
package games.my.cloud.feature_plan_cancel.main

import androidx.fragment.app.Fragment

internal class PlanCancelDialogFragmentSpecialInlinedViewModelsDefault1(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return (fragment)
    }
}
