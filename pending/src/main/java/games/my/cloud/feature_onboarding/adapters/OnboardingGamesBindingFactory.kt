package games.my.cloud.feature_onboarding.adapters

import android.view.ViewGroup
import games.my.cloud.feature_onboarding.databinding.ItemOnboardingGamesBinding
import kotlinx.coroutines.E_2

object OnboardingGamesBindingFactory : (ViewGroup) -> ItemOnboardingGamesBinding {
    override fun invoke(parent: ViewGroup): ItemOnboardingGamesBinding {
        // Passing false leaves attaching the row to the list; parent only supplies layout params.
        return ItemOnboardingGamesBinding.inflate(E_2.i(parent), parent, false)
    }
}
