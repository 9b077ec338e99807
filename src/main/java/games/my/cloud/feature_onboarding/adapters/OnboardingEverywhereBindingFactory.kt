/*
 * Inflates the everywhere onboarding row layout, using the parent's context for the inflater.
 */
package games.my.cloud.feature_onboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import games.my.cloud.feature_onboarding.databinding.ItemOnboardingEverywhereBinding

object OnboardingEverywhereBindingFactory : (ViewGroup) -> ItemOnboardingEverywhereBinding {
    override fun invoke(parent: ViewGroup): ItemOnboardingEverywhereBinding {
        // Passing the parent with attachToRoot false applies its layout params but leaves
        // attaching the view to the caller.
        return ItemOnboardingEverywhereBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
