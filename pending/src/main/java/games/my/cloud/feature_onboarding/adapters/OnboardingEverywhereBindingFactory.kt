package games.my.cloud.feature_onboarding.adapters

import android.view.ViewGroup
import games.my.cloud.feature_onboarding.databinding.ItemOnboardingEverywhereBinding
import kotlinx.coroutines.E_2

object OnboardingEverywhereBindingFactory : (ViewGroup) -> ItemOnboardingEverywhereBinding {
    override fun invoke(parent: ViewGroup): ItemOnboardingEverywhereBinding {
        // Passing false leaves attaching the row to the list; parent only supplies layout params.
        return ItemOnboardingEverywhereBinding.inflate(E_2.i(parent), parent, false)
    }
}
