/*
 * Inflates the simple onboarding row layout, using the parent's context for the inflater.
 */
package games.my.cloud.feature_onboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import games.my.cloud.feature_onboarding.databinding.ItemOnboardingSimpleBinding

object OnboardingSimpleBindingFactory : (ViewGroup) -> ItemOnboardingSimpleBinding {
    override fun invoke(parent: ViewGroup): ItemOnboardingSimpleBinding {
        // With attachToRoot false, the parent's layout params are applied but attaching the view
        // is left to the caller.
        return ItemOnboardingSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
