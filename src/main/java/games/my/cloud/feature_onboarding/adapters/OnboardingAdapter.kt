/*
 * Adapter for the onboarding pages. It combines one delegate per item kind; the about page
 * inflates its binding, matches OnboardingAboutItem instances and binds nothing.
 */
package games.my.cloud.feature_onboarding.adapters

import adapter.delegate.DelegateAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.feature_onboarding.databinding.ItemOnboardingAboutBinding

class OnboardingAdapter : DelegateAdapter(
    onboardingSimpleAdapterDelegate(),
    onboardingEverywhereAdapterDelegate(),
    onboardingGamesAdapterDelegate(),
    DslListAdapterDelegateVB<OnboardingAboutItem, ItemOnboardingAboutBinding>(
        { parent: ViewGroup ->
            ItemOnboardingAboutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        },
        { item ->
            item is OnboardingAboutItem
        },
        {
            bindCallback = {

            }
        }
    )
) {
    // Rebinds the page at position only when it is an OnboardingGamesItem. Position must be a
    // valid index into the current items.
    fun onPageChanged(position: Int) {
        val item = getItems()[position]
        if (item is OnboardingGamesItem) notifyItemChanged(position)
    }
}
