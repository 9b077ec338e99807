package games.my.cloud.feature_onboarding.adapters

import android.view.ViewGroup
import games.my.cloud.feature_onboarding.databinding.ItemOnboardingSimpleBinding
import kotlinx.coroutines.E_2

object OnboardingSimpleBindingFactory : (ViewGroup) -> ItemOnboardingSimpleBinding {
    override fun invoke(parent: ViewGroup): ItemOnboardingSimpleBinding {
        // Passing false leaves attaching the row to the list; parent only supplies layout params.
        return ItemOnboardingSimpleBinding.inflate(E_2.i(parent), parent, false)
    }
}
