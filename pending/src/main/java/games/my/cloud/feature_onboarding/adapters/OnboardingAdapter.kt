package games.my.cloud.feature_onboarding.adapters

import adapter.delegate.DelegateAdapter
import android.view.ViewGroup
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.feature_onboarding.databinding.ItemOnboardingAboutBinding
import kotlinx.coroutines.E_2

class OnboardingAdapter : DelegateAdapter(
    onboardingSimpleAdapterDelegate(),
    onboardingEverywhereAdapterDelegate(),
    onboardingGamesAdapterDelegate(),
    DslListAdapterDelegateVB(
        { parent: ViewGroup ->
            ItemOnboardingAboutBinding.inflate(E_2.i(parent), parent, false)
        },
        { item ->
            item is OnboardingAboutItem
        },
        {
            // The about page's layout is static, so there is nothing to bind.
            bindingBlock = {

            }
        }
    )
) {
    // Only the games page is rebound when it becomes the current page; the others are left
    // unchanged. Position must be a valid index into items.
    fun onPageChanged(position: Int) {
        val item = items[position]
        if (item is OnboardingGamesItem) notifyItemChanged(position)
    }
}
